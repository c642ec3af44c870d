// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity, CommandSender {
	Spigot spigot();

	/**
	 * Spigot's additions, here the sending of chat components.
	 */
	abstract class Spigot {
		public abstract void sendMessage(BaseComponent... components);
	}
}
