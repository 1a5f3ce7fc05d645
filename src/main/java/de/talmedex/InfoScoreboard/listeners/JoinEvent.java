/*
 * Gives each joining player the sidebar straight away, instead of leaving them to wait up to 100
 * ticks for the next scheduled refresh.
 */
package de.talmedex.InfoScoreboard.listeners;

import de.talmedex.InfoScoreboard.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	private Main plugin;
	
	public JoinEvent(Main main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Update-Method
		plugin.updateScoreboard(p);
	}

}
