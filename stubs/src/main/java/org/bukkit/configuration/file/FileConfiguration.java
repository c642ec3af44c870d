// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Top-level keys of a YAML file, in file order.
 */
public class FileConfiguration implements ConfigurationSection {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/**
	 * The empty path is this configuration itself.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		// Any other path gives null here, even a nested section that Bukkit would return.
		return path.isEmpty() ? this : null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		// deep is ignored; Bukkit also lists nested paths when it is true.
		return values.keySet();
	}

	public void load(File file) throws IOException {
		try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			Map<String, Object> read = new Yaml().load(r);
			values = read == null ? new LinkedHashMap<String, Object>() : read;
		}
	}

	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer w = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(values, w);
		}
	}
}
