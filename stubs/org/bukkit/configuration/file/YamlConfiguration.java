// Stand-in for the Bukkit API: top-level keys only.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			config.values.putAll(new Yaml().load(reader));
		} catch (IOException missing) {
		}
		return config;
	}

	public void addDefaults(Map<String, Object> defaults) {
		this.defaults.putAll(defaults);
	}

	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	private Object get(String path) {
		return values.getOrDefault(path, defaults.get(path));
	}

	public double getDouble(String path) {
		// A key missing from both the values and the defaults makes this throw here, where Bukkit
		// returns 0.
		return ((Number) get(path)).doubleValue();
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List list ? list : List.of();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		out.putAll(values);
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(out));
	}
}
