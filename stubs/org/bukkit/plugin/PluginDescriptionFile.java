// Stand-in for Bukkit's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public record PluginDescriptionFile(Map<String, Object> yml) {

	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return (String) yml.get("version"); }
	public List<?> getAuthors() { return (List<?>) yml.get("authors"); }
}
