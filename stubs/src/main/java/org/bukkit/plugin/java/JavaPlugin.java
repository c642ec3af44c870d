// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	private final List<PluginCommand> commands = new ArrayList<PluginCommand>();

	/**
	 * Host side: gives the plugin its description and data folder, and creates its commands.
	 */
	@SuppressWarnings("unchecked")
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			PluginCommand cmd = new PluginCommand(e.getKey());
			Object aliases = e.getValue() == null ? null : e.getValue().get("aliases");
			if (aliases instanceof List) {
				cmd.setAliases((List<String>) aliases);
			}
			commands.add(cmd);
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * The command with that name or alias.
	 */
	public PluginCommand getCommand(String name) {
		for (PluginCommand cmd : commands) {
			if (cmd.getName().equalsIgnoreCase(name) || cmd.getAliases().contains(name.toLowerCase())) {
				return cmd;
			}
		}
		return null;
	}

	/**
	 * Read from config.yml on first use.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, which also sets the jar's bundled config.yml as defaults, this stub reads
		// only the data-folder file, so missing keys get no defaults.
		config = new FileConfiguration();
		try {
			if (configFile.exists()) {
				config.load(configFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
