/*
 * Builds a sidebar scoreboard for each player from configured text lines and keeps it refreshed.
 * On enable, config defaults are merged and saved, the plugin registers itself with TalmeDexAPI,
 * the reload command and join listener are wired up, and a repeating task starts. updateScoreboard
 * is the shared entry point: the repeating task, the join listener and the reload command all call
 * it. Each call builds a fresh Scoreboard and swaps it onto the player rather than editing the old
 * one.
 */
package de.talmedex.InfoScoreboard;

import de.talmedex.InfoScoreboard.commands.ReloadCommand;
import de.talmedex.InfoScoreboard.listeners.JoinEvent;
import de.talmedex.api.TalmeDexAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {
	
	/**
	 * Public because ReloadCommand reads it for its chat messages.
	 */
	public String prefix = TalmeDexAPI.prefix();
	
	@Override
	public void onEnable() {
		// Runs first so the config holds its keys before the listener or the task can call
		// updateScoreboard.
		loadConfig();
		TalmeDexAPI.registerPlugin(getDescription().getName(), getDescription().getVersion());
		loadCommandsAndEvents();
		startScheduler();
		Bukkit.getConsoleSender().sendMessage(prefix + "Das Plugin §e" + getDescription().getName() + " §7in der Version §e" + getDescription().getVersion() + " §7von §4" + getDescription().getAuthors().toString().toUpperCase() + " §7wurde §aERFOLGREICH §7geladen!");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "Das Plugin §e" + getDescription().getName() + " §7wurde §cdeaktiviert§7!");
	}
	
	// Registers the reload command and the join listener
	public void loadCommandsAndEvents() {
		ReloadCommand cmd = new ReloadCommand(this);
		Bukkit.getPluginManager().registerEvents(new JoinEvent(this), this);
		this.getCommand("infoboardreload").setExecutor(cmd);
	}
	
	// LoadConfig Method
	public void loadConfig() {
		// Fills keys missing from the on-disk config with the plugin's defaults, and saveConfig
		// writes the merged result back to disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	// Scheduler for UpdateScoreboard Method
	public void startScheduler() {
		// A synchronous task, so the Bukkit scoreboard calls run on the main server thread. The
		// first run comes after 100 ticks and then every 100 ticks, which is about five seconds at
		// the normal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// Update-Method
					updateScoreboard(all);
				}
			}
		}, 100L, 100L);
	}
	
	// UpdateScoreboard Method
	public void updateScoreboard(Player p) {
		// A new board on each call means entries from an earlier config or display name never
		// linger, because the player's old board is simply replaced.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("abc", "123");
		// Every InfoBoard key read here must exist, since each value is used below as a non-null
		// string.
		String titel = getConfig().getString("TalmeDex.InfoBoard.Titel");
		titel = ChatColor.translateAlternateColorCodes('&', titel);
		obj.setDisplayName(titel);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		

		// Line8 is shown at the top and Line0 at the bottom, because the sidebar orders entries by
		// score from high to low.
		String line8 = getConfig().getString("TalmeDex.InfoBoard.Line8");
		String line7 = getConfig().getString("TalmeDex.InfoBoard.Line7");
		String line6 = getConfig().getString("TalmeDex.InfoBoard.Line6");
		String line5 = getConfig().getString("TalmeDex.InfoBoard.Line5");
		String line4 = getConfig().getString("TalmeDex.InfoBoard.Line4");
		String line3 = getConfig().getString("TalmeDex.InfoBoard.Line3");
		String line2 = getConfig().getString("TalmeDex.InfoBoard.Line2");
		String line1 = getConfig().getString("TalmeDex.InfoBoard.Line1");
		String line0 = getConfig().getString("TalmeDex.InfoBoard.Line0");
		
		// Color codes are translated before %player% is filled in, so "&aHallo %player%" becomes
		// "§aHallo Steve" for the player Steve.
		line8 = ChatColor.translateAlternateColorCodes('&', line8);
		line8 = line8.replace("%player%", p.getDisplayName());
		
		line7 = ChatColor.translateAlternateColorCodes('&', line7);
		line7 = line7.replace("%player%", p.getDisplayName());
		
		line6 = ChatColor.translateAlternateColorCodes('&', line6);
		line6 = line6.replace("%player%", p.getDisplayName());
		
		line5 = ChatColor.translateAlternateColorCodes('&', line5);
		line5 = line5.replace("%player%", p.getDisplayName());
		
		line4 = ChatColor.translateAlternateColorCodes('&', line4);
		line4 = line4.replace("%player%", p.getDisplayName());
		
		line3 = ChatColor.translateAlternateColorCodes('&', line3);
		line3 = line3.replace("%player%", p.getDisplayName());
		
		line2 = ChatColor.translateAlternateColorCodes('&', line2);
		line2 = line2.replace("%player%", p.getDisplayName());
		
		line1 = ChatColor.translateAlternateColorCodes('&', line1);
		line1 = line1.replace("%player%", p.getDisplayName());
		
		line0 = ChatColor.translateAlternateColorCodes('&', line0);
		line0 = line0.replace("%player%", p.getDisplayName());
		
		// Each line's text serves as the entry name. Two lines with identical text map to one
		// entry, and the later setScore wins, so the sidebar shows one line fewer.
		Score eight = obj.getScore(Bukkit.getOfflinePlayer(line8));
		Score seven = obj.getScore(Bukkit.getOfflinePlayer(line7));
		Score six = obj.getScore(Bukkit.getOfflinePlayer(line6));
		Score five = obj.getScore(Bukkit.getOfflinePlayer(line5));
		Score four = obj.getScore(Bukkit.getOfflinePlayer(line4));
		Score three = obj.getScore(Bukkit.getOfflinePlayer(line3));
		Score two = obj.getScore(Bukkit.getOfflinePlayer(line2));
		Score one = obj.getScore(Bukkit.getOfflinePlayer(line1));
		Score zero = obj.getScore(Bukkit.getOfflinePlayer(line0));
		
		eight.setScore(8);
		seven.setScore(7);
		six.setScore(6);
		five.setScore(5);
		four.setScore(4);
		three.setScore(3);
		two.setScore(2);
		one.setScore(1);
		zero.setScore(0);
	
		// Replaces whatever board the player had, including one from another plugin.
		p.setScoreboard(board);
	}
	

}
