package me.QuaroLio.OldCombat.Commands;

import org.bukkit.command.CommandSender;

/**
 * A subcommand of /oldcombat, registered in CommandHandler.loadCommands.
 */
public interface SubCommand {
	public boolean onCommand(CommandSender s, String args[]);

	/**
	 * When dispatched, null or empty means no permission check.
	 */
	public String permission();

	/**
	 * true if the console may run it.
	 */
	public boolean console();

	// s = sender
	// args = the arguments
	// Return: boolean, if the command was called correct
}
