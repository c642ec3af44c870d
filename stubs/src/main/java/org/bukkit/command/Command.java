// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private String description = "";
	/**
	 * Starts empty here; Bukkit's default usage is a slash and the name.
	 */
	private String usage = "";
	private List<String> aliases = new ArrayList<String>();

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Command setDescription(String description) {
		this.description = description;
		return this;
	}

	public Command setUsage(String usage) {
		this.usage = usage;
		return this;
	}

	public String getUsage() {
		return usage;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = new ArrayList<String>(aliases);
		return this;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
