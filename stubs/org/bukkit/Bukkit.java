// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public class Bukkit {
	static final Map<String, Player> players = new HashMap<>();
	static final ServicesManager services = new ServicesManager();

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static ServicesManager getServicesManager() {
		return services;
	}

	public static class ServicesManager {
		Object provider;

		/**
		 * Ignores the class, while Bukkit returns the provider registered for it.
		 */
		public <T> T load(Class<T> service) {
			return (T) provider;
		}
	}
}
