package me.QuaroLio.OldCombat.Util;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * config.yml of the plugin. Backed by the plugin's own getConfig(), so both see the same values.
 */
public class Config {
	private static JavaPlugin plugin;

	public static void load(JavaPlugin p) {
		plugin = p;
	}

	/**
	 * A missing key gets its comment under OldCombat_COMMENT_<key>, then its default, and the file
	 * is saved. A present key keeps its value.
	 */
	public static void check(String key, Object def, String comment) {
		if (!getConfig().contains(key)) {
			getConfig().set("OldCombat_COMMENT_" + key, comment);
			getConfig().set(key, def);
			plugin.saveConfig();
		}
	}

	public static FileConfiguration getConfig() {
		return plugin.getConfig();
	}

	/**
	 * Reads config.yml from disk again.
	 */
	public static void reloadConfigs() {
		plugin.reloadConfig();
	}
}
