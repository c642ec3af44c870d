// Stand-in for the Bukkit API, not the real one.
package org.bukkit.attribute;

public class AttributeModifier {
	public enum Operation {
		ADD_NUMBER
	}

	private final double amount;

	public AttributeModifier(String name, double amount, Operation operation) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}
}
