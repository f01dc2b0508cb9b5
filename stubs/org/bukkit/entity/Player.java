// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> told = new ArrayList<>();
	private final String name;
	private final GameMode gameMode;
	private final List<String> permissions;
	private int level;

	public Player(String name, int level, GameMode gameMode, List<String> permissions) {
		this.name = name;
		this.level = level;
		this.gameMode = gameMode;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only the listed nodes count, while Bukkit also grants permission defaults, such as those
		// given to operators.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		told.add(message);
		System.out.println(name + ": " + message);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public GameMode getGameMode() {
		return gameMode;
	}
}
