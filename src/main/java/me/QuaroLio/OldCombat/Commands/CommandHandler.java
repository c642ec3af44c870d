/*
 * Routes the oldcombat command: load sets the command's description, usage and alias from the
 * message tables, fills the subcommand table and installs itself as executor, and onCommand then
 * dispatches on the first argument. A known name passes a permission check and a player-or-console
 * check before the subcommand runs with the remaining arguments. With no arguments it lists the
 * subcommands the sender may use instead. Replies go out through Multiline or Messages, and
 * onCommand returns true on every path.
 */
package me.QuaroLio.OldCombat.Commands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import me.QuaroLio.OldCombat.Language.Messages;
import me.QuaroLio.OldCombat.Language.Multiline;
import me.QuaroLio.OldCombat.OldCombat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
	/**
	 * Keyed by the lowercase subcommand name, since onCommand lowercases the first argument before
	 * the lookup.
	 */
	private HashMap<String, SubCommand> commands = new HashMap<String, SubCommand>();

	public static void load() {
		PluginCommand cmd = OldCombat.instance.getCommand("oldcombat");
		cmd.setDescription(Messages.msg("cmd.desc"));
		cmd.setUsage(Messages.msg("cmd.help"));
		cmd.setAliases(Arrays.asList("oc"));
		CommandHandler ch = new CommandHandler();
		ch.loadCommands();
		cmd.setExecutor(ch);
	}

	private void loadCommands() {
		commands.put("info", new InfoCMD());
		commands.put("reload", new ReloadCMD());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("oldcombat") || cmd.getName().equalsIgnoreCase("oc")) {
			if (args != null && args.length >= 1) {
				String sub = args[0].toLowerCase();
				// Drops the first argument so the subcommand sees only its own: '/oc info x' gives
				// sub 'info' and args ['x'], so InfoCMD returns false and the wrong-usage reply
				// with help.info is sent.
				Vector<String> l = new Vector<String>();
				l.addAll(Arrays.asList(args));
				l.remove(0);
				args = l.toArray(new String[0]);
				if (!commands.containsKey(sub)) {
					// Command not found
					Multiline ml = new Multiline(Multiline.MessageColor.ERROR);
					ml.add("cmd.notfound", sub);
					ml.add("cmd.help");
					ml.sendF(sender);
					return true;
				}

				try {
					// A null or empty permission lets anyone run the subcommand.
					if (commands.get(sub).permission() != null && !commands.get(sub).permission().isEmpty()) {
						if (!sender.hasPermission(commands.get(sub).permission())) {
							// No permission
							Messages.error(sender, "perm");
							return true;
						}
					}

					if (sender instanceof Player || commands.get(sub).console()) {
						// Sender has permission
						if (!commands.get(sub).onCommand(sender, args)) {
							//Wrong usage
							Multiline multi = new Multiline(Multiline.MessageColor.ERROR);
							multi.add("cmd.para");
							multi.add("help." + sub);
							multi.sendF(sender);
						}
						return true;
					} else {
						Messages.error(sender, "onlyplayers");
						return true;
					}
				} catch (Exception e) {
					Messages.error(sender, "cmd.errorcmd");
					e.printStackTrace();
					return true;
				}
			}
			//Shows all commands
			Multiline ml = new Multiline(Multiline.MessageColor.INFO);
			ml.add("aviablecommands");
			for (String i : commands.keySet()) {
				if (sender.hasPermission(commands.get(i).permission()) && (commands.get(i).console() || sender instanceof Player)) {
					ml.add("help." + i);
				}
			}
			if (ml.size() == 1) {
				ml.add("nocommands");
			}
			ml.sendF(sender);
			return true;
		}
		return true;
	}
}
