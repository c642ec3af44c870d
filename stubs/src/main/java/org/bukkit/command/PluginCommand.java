// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Host side: runs the executor and sends the usage when it returns false.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(getUsage());
		}
		return true;
	}
}
