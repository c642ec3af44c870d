// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);
}
