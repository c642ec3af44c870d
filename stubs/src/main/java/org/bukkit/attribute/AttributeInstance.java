// Stand-in for the Bukkit API, not the real one.
package org.bukkit.attribute;

public interface AttributeInstance {
	double getBaseValue();

	/**
	 * The base value plus every modifier's amount.
	 */
	double getValue();

	void addModifier(AttributeModifier modifier);

	void removeModifier(AttributeModifier modifier);
}
