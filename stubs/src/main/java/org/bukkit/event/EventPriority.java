// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

/**
 * Handlers are called in this order, LOWEST first.
 */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
