// Stand-in for Bukkit's Objective: a title and one score for each entry name.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Objective {

	private final Scoreboard board;
	private final Map<String, Score> scores = new HashMap<>();
	private String displayName;

	Objective(Scoreboard board) { this.board = board; }
	public void setDisplayName(String name) { displayName = name; }
	public void setDisplaySlot(DisplaySlot slot) { board.sidebar = this; }
	public Score getScore(OfflinePlayer entry) { return scores.computeIfAbsent(entry.getName(), name -> new Score()); }

	// The title, then the entries from the highest score down.
	public String toString() {
		return scores.keySet().stream().sorted((a, b) -> scores.get(b).score - scores.get(a).score)
				.reduce(displayName, (text, name) -> text + "\n" + name);
	}
}
