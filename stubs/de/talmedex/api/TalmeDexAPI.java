// Stand-in for the TalmeDex API, the maker's own library, which no registry serves.
package de.talmedex.api;

import java.util.*;
import org.bukkit.Bukkit;

public class TalmeDexAPI {

	private static final Map<String, String> plugins = new HashMap<>();

	public static String prefix() { return "§8[§6TalmeDex§8] §7"; }

	public static void registerPlugin(String name, String version) {
		plugins.put(name, version);
		Bukkit.getConsoleSender().sendMessage(prefix() + name + " " + version + " ist angemeldet.");
	}

	public static String commandError(String usage) { return prefix() + "§cBitte nutze: §e" + usage; }
}
