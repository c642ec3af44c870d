// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class InventoryView {
	private final InventoryType type;

	public InventoryView(InventoryType type) {
		this.type = type;
	}

	public InventoryType getType() {
		return type;
	}
}
