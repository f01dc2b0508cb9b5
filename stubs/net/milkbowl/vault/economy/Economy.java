// Stand-in for Vault's API.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	void depositPlayer(Player player, double amount);
}
