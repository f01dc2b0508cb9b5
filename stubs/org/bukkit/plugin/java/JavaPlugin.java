// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;
	private YamlConfiguration config;

	public void init(File dataFolder, Collection<String> commandNames) {
		this.dataFolder = dataFolder;
		commandNames.forEach(name -> commands.put(name, new PluginCommand()));
		reloadConfig();
	}

	public abstract void onEnable();

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.addDefaults(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
	}

	public void saveResource(String name, boolean replace) {
		dataFolder.mkdirs();
		try {
			// The replace flag is ignored, and an existing file makes Files.copy throw. Bukkit
			// overwrites only when replace is true and otherwise logs a warning.
			Files.copy(getClass().getResourceAsStream("/" + name), new File(dataFolder, name).toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
