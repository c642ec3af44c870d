// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
	AIR, STICK, TORCH, SHIELD, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
