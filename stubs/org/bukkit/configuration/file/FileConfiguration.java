// Stand-in for Bukkit's config: plugins/NAME/config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Path file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(Path file, Map<String, Object> defaults) {
		this.file = file;
		this.defaults = defaults;
		try {
			if (Files.exists(file)) values = new Yaml().load(Files.readString(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copy) {
		if (copy) copy(defaults, values);
	}

	// Adds the keys that values lack, keeping those already set.
	private static void copy(Map<?, ?> defaults, Map values) {
		defaults.forEach((key, value) -> {
			if (values.putIfAbsent(key, value) instanceof Map old && value instanceof Map map) copy(map, old);
		});
	}

	/**
	 * Reads only the stored values and ignores defaults, while Bukkit falls back to the default
	 * value.
	 */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return Objects.toString(value, null);
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
