// Stand-in for Bukkit's JavaPlugin, described by plugin.yml.
package org.bukkit.plugin.java;

import java.nio.file.Path;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(load("plugin.yml"));
	/**
	 * Read when constructed, where Bukkit reads config and defaults lazily on the first getConfig
	 * call.
	 */
	private final FileConfiguration config = new FileConfiguration(Path.of("plugins", description.getName(), "config.yml"), load("config.yml"));

	public static Map<String, Object> load(String resource) {
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream(resource));
	}

	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
	public Command getCommand(String name) { return Bukkit.getPluginCommand(name); }
}
