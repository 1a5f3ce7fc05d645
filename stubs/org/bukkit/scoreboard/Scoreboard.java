// Stand-in for Bukkit's Scoreboard: shown as its sidebar.
package org.bukkit.scoreboard;

public class Scoreboard {

	Objective sidebar;

	public Objective registerNewObjective(String name, String criteria) { return new Objective(this); }
	public String toString() { return String.valueOf(sidebar); }
}
