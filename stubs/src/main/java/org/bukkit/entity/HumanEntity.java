// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {
	PlayerInventory getInventory();

	boolean isBlocking();

	AttributeInstance getAttribute(Attribute attribute);
}
