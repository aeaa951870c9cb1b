/*
 * Instance methods that look up players by UUID through the Bukkit server.
 */
package me.quasavio.advancedpets.utilities;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Wrapper {
	
	/**
	 * Returns null when no online player has that UUID.
	 */
	public Player getPlayer(UUID playerID) {
		return Bukkit.getServer().getPlayer(playerID);
	}
	
	/**
	 * Gives an object even for a UUID that never joined.
	 */
	public OfflinePlayer getOfflinePlayer(UUID playerID) {
		return Bukkit.getServer().getOfflinePlayer(playerID);
	}
}
