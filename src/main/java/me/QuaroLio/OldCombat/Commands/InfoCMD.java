/*
 * Handles the info subcommand: with no arguments it sends a block with the plugin's version,
 * authors, website and each top-level config key with its boolean value. Any argument makes it
 * return false, so the caller shows the usage help.
 */
package me.QuaroLio.OldCombat.Commands;

import me.QuaroLio.OldCombat.Language.Multiline;
import me.QuaroLio.OldCombat.OldCombat;
import me.QuaroLio.OldCombat.Util.Config;

import org.bukkit.command.CommandSender;

public class InfoCMD implements SubCommand {

	@Override
	public boolean onCommand(CommandSender s, String[] args) {
		if (args.length != 0) {
			return false;
		}

		Multiline ml = new Multiline(Multiline.MessageColor.INFO);
		ml.add("infoheader");
		ml.add("version", OldCombat.instance.getDescription().getVersion());
		ml.add("author", String.join(", ", OldCombat.instance.getDescription().getAuthors()));
		ml.add("website", OldCombat.instance.getDescription().getWebsite());
		for (String key : Config.getConfig().getConfigurationSection("").getKeys(false)) {
			// Only keys without this prefix are listed, each read with getBoolean.
			if (!key.startsWith("OldCombat_COMMENT_")) {
				ml.add("config", key, Config.getConfig().getBoolean(key));
			}
		}

		ml.send(s);
		return true;
	}
	
	@Override
	public String permission() {
		return "oc.info";
	}

	@Override
	public boolean console() {
		return true;
	}
}
