/*
 * Supplies the English text for each message key, used for en_us and en_gb and as the default
 * table for the console or an unknown locale. The table is static and filled by getList on its
 * first call, and the %h1, %r, %v and %c markers in the strings are resolved later by Messages.
 */
package me.QuaroLio.OldCombat.Language;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class English implements Language {
	/**
	 * Static, so every English instance shares one table; setup puts the same keys each time, so a
	 * second call changes nothing.
	 */
	private static HashMap<String, String> msg = new HashMap<String, String>();

	@Override
	public String getName(Player p) {
		return "English";
	}

	@Override
	public void setup() {
		msg.put("cmd.desc", "Manage all functions of OldCombat.");
		msg.put("cmd.help", "%rUse %h1/oldcombat%r, to show all commands.");

		msg.put("aviablecommands", "The following commands are available:");
		msg.put("nocommands", "You are not allowed to execute any commands.");
		msg.put("help.info", "%c|command|/oldcombat info|%h1/oldcombat info|%r Shows information");
		msg.put("help.reload", "%c|command|/oldcombat reload|%h1/oldcombat reload|%r Reloads the configuration");
		msg.put("cmd.notfound", "The command %h1/oldcombat %v%r could not be found.");
		msg.put("cmd.para", "Wrong usage of the command!");
		msg.put("perm", "You don't have the permission.");
		msg.put("onlyplayers", "Only players can execute this command.");
		msg.put("cmd.errorcmd", "An error occurred during the execution of the command.");
		msg.put("reloaded", "The configuration has been reloaded.");

		msg.put("infoheader", "Information");
		msg.put("version", "%h1Version: %r%v");
		msg.put("author", "%h1Author: %r%v");
		msg.put("website", "%h1Website: %r%v");
		msg.put("config", "%h1%v: %r%v");

		msg.put("update", "A new version is available: %h1%v%r (running: %h1%v%r)");
		msg.put("update.failed", "The update check could not read %h1%v%r.");
	}

	@Override
	public HashMap<String, String> getList(Player p) {
		if (msg.isEmpty()) {
			setup();
		}
		return msg;
	}

	@Override
	public String getError(Player p, String key) {
		// Shown in place of a message whose key is missing; the & codes become colors in the
		// Messages caller.
		return "&7REPORT: &6" + key;
	}
}
