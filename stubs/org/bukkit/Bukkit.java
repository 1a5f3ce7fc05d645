// Stand-in for Bukkit, and for the server, plugin manager, scheduler and scoreboard manager behind it.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Bukkit {

	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<String, Command> commands = new HashMap<>();
	static final List<Listener> listeners = new ArrayList<>();
	static final List<Runnable> tasks = new ArrayList<>();
	static long ticks;

	// Enables the plug-in, then ticks 20 times a second and runs console lines until stop.
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() { tick(); }
		}, 50, 50);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (line.equals("stop")) break;
			run(line);
		}
		plugin.onDisable();
		System.exit(0);
	}

	public static JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> yml = JavaPlugin.load("plugin.yml");
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static synchronized void tick() {
		ticks++;
		tasks.forEach(Runnable::run);
	}

	public static synchronized void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		Player player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join" -> {
			players.put(words[1], player = new Player(words[1]));
			// Unlike Bukkit, which calls a handler only for the event type of its parameter, every
			// @EventHandler method here gets the PlayerJoinEvent.
			for (Listener listener : listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
		}
		case "nick" -> player.setDisplayName(words[2]);
		case "board" -> System.out.println(player.getScoreboard());
		case "op" -> player.setOp(true);
		case "as" -> dispatch(player, words, 2);
		default -> dispatch(getConsoleSender(), words, 0);
		}
	}

	private static void dispatch(CommandSender sender, String[] words, int at) {
		Command command = commands.get(words[at]);
		if (command == null) System.out.println("Unknown command: " + words[at]);
		else command.execute(sender, words[at], Arrays.copyOfRange(words, at + 1, words.length));
	}

	public static CommandSender getConsoleSender() { return message -> System.out.println(message); }
	public static Bukkit getPluginManager() { return new Bukkit(); }
	public static Bukkit getScheduler() { return new Bukkit(); }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static Bukkit getScoreboardManager() { return new Bukkit(); }
	public static OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }
	public static Command getPluginCommand(String name) { return commands.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }

	/**
	 * Returns nothing, where Bukkit's returns the task id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = ticks + delay;
		tasks.add(() -> {
			if (ticks >= first && (ticks - first) % period == 0) task.run();
		});
	}
}
