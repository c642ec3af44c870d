// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	/**
	 * Overwrites an earlier server, where Bukkit throws once one is already set.
	 */
	public static void setServer(Server s) {
		server = s;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
