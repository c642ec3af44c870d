// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The contents of a plugin.yml.
 */
public class PluginDescriptionFile {
	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getVersion() {
		// A missing version gives the text null here; Bukkit refuses such a plugin.yml when
		// loading it.
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return (String) map.get("main");
	}

	public String getWebsite() {
		return (String) map.get("website");
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<String>();
		if (map.containsKey("author")) {
			authors.add((String) map.get("author"));
		}
		if (map.containsKey("authors")) {
			authors.addAll((List<String>) map.get("authors"));
		}
		return authors;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) map.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : commands;
	}
}
