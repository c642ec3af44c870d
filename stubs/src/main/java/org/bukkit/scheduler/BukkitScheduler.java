// Stand-in for the Bukkit API, not the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Delays and periods are in ticks of 50 ms.
 */
public interface BukkitScheduler {
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period);
}
