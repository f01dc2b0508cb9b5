/*
 * Loads the Vault economy service in init, which must run before returnMoney deposits an amount to
 * a player.
 */
package Pelsabex;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import net.milkbowl.vault.economy.Economy;

public class Eco {
	
	private static Economy econ;
	
	public static void init() {
		econ = Bukkit.getServicesManager().load(Economy.class);
	}
	
	public static void returnMoney(Player p, double amount) {
		econ.depositPlayer(p, amount);
	}

}
