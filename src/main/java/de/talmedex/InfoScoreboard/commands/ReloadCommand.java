/*
 * Handles /infoboardreload. A player who gives no arguments and holds the permission gets their
 * own sidebar rebuilt at once through Main.updateScoreboard. Players without the permission,
 * players who pass arguments, and the console each get an error message instead.
 */
package de.talmedex.InfoScoreboard.commands;

import de.talmedex.InfoScoreboard.Main;
import de.talmedex.api.TalmeDexAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {

	private Main plugin;
	
	public ReloadCommand(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				String perm = "TalmeDex.InfoScoreboard.ReloadBoard";
				if(p.hasPermission(perm)) {
					// Update-Method
					plugin.updateScoreboard(p);
					p.sendMessage(plugin.prefix + "Dein Scoreboard wurde neugeladen!");
				} else {
					p.sendMessage(plugin.prefix + "Du hast nicht die noetigen Rechte §8(§a" + perm + "§8)");
				}
			} else {
				p.sendMessage(TalmeDexAPI.commandError("/infoboardreload"));
			}
		} else {
			sender.sendMessage(plugin.prefix + "Die Konsole kann dieses Kommando nicht ausfuehren!");
		}
		// Always true, so Bukkit never prints the command's usage text, even on the error paths
		// above.
		return true;
	}

}
