// Stand-in for Bukkit's Player: an online player of the stand-in server.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender {

	private String displayName = getName();
	private boolean op;
	private Scoreboard scoreboard;

	public Player(String name) { super(name); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public void setOp(boolean value) { op = value; }
	/**
	 * Any permission is granted just when op is set, unlike Bukkit.
	 */
	public boolean hasPermission(String name) { return op; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard board) { scoreboard = board; }
	public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }
}
