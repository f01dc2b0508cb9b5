// Stand-in for the Bukkit API; the stand-in server sets players and provider.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public final class Bukkit {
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

		public <T> T load(Class<T> service) {
			return service.cast(provider);
		}
	}
}
