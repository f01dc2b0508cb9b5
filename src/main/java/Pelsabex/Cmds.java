/*
 * Handles the xpsell command. A numeric argument trades that many experience levels for money at
 * the configured per-level cost. The setcost and reload subcommands let admins change the cost or
 * reread config.yml and msgs.yml. All state lives in static fields of Pelsabex_2, which this
 * executor both reads and overwrites, and each reply is looked up by key in the shared msgs table.
 */
package Pelsabex;

import static Pelsabex.Pelsabex_2.config_yml;
import static Pelsabex.Pelsabex_2.cost;
import static Pelsabex.Pelsabex_2.lang;
import static Pelsabex.Pelsabex_2.msgs;
import static Pelsabex.Pelsabex_2.msgs_conf;
import static Pelsabex.Pelsabex_2.msgs_yml;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Cmds implements CommandExecutor {
	
	private final Pelsabex_2 plugin;
	public Cmds(Pelsabex_2 instance) {

		plugin = instance;
		}

	/**
	 * Subcommands setcost and reload need pelsabex.admin; any other single argument is read as a
	 * number of levels to sell.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The sender is resolved to an online player by name; when none matches, returning false
		// lets Bukkit print the command's usage text.
		Player p = Bukkit.getPlayer(sender.getName());
		if(p == null)
			return false;
		
		if(args.length == 0) {
			p.sendMessage(msgs.get("err_args"));
			return true;
		}
		
		if(args[0].equals("setcost")) {
			if(args.length != 2) {
				p.sendMessage(msgs.get("err_setcost"));
				return true;
			}
			
			// Without pelsabex.admin this branch is skipped, so the two-argument call reaches the
			// argument-count check below and gets err_args.
			if(p.hasPermission("pelsabex.admin")) {
				// Reject values containing lowercase letters
				for(char i = 'a'; i <= 'z'; i++) {
					// This refuses forms Double.parseDouble would accept, such as 1e3, 2.5d, NaN
					// or Infinity, while 1E3 still passes.
					if(args[1].contains(String.valueOf(i))) {
						p.sendMessage(msgs.get("err_setcost"));
						return true;
					}
				}
				
				try {
					Pelsabex_2.cost = Double.parseDouble(args[1]);
				} catch (NumberFormatException e) {
					p.sendMessage(msgs.get("err_setcost"));
					return true;
				}
				
				// The new cost is written back to config.yml so it survives restarts; a failed
				// save leaves the in-memory cost already changed.
				plugin.getConfig().set("cost_one_lvl", cost);
				try {
					plugin.getConfig().save(config_yml);
					p.sendMessage(msgs.get("succ_setcost"));
					return true;
				} catch (IOException e) {
					p.sendMessage("Error: " + e.getMessage());
					e.printStackTrace();
					return false;
				}
			}
		}
		
		if(args.length != 1) {
			p.sendMessage(msgs.get("err_args"));
			return true;
		}
		
		if(args[0].equals("reload")) {
			if(p.hasPermission("pelsabex.admin")) {
				plugin.reloadConfig();
				Pelsabex_2.cost = plugin.getConfig().getDouble("cost_one_lvl");
				
				Pelsabex_2.msgs_conf = YamlConfiguration.loadConfiguration(msgs_yml);
				Pelsabex_2.lang = plugin.getConfig().getString("lang");
				
				// When config.yml is gone, the bundled file is written out and cost and language
				// are read again from it.
				if(!config_yml.exists()) {
					plugin.getConfig().options().copyDefaults(true);
					plugin.saveResource("config.yml", false);
					plugin.reloadConfig();
					
					Pelsabex_2.cost = plugin.getConfig().getDouble("cost_one_lvl");
					
					Pelsabex_2.msgs_conf = YamlConfiguration.loadConfiguration(msgs_yml);
					Pelsabex_2.lang = plugin.getConfig().getString("lang");
				}
				
				// Each entry has the form key:text, with & colour codes turned into §. Entries
				// overwrite existing keys, and keys no longer listed keep their old text.
				for(String str : Pelsabex_2.msgs_conf.getStringList("msgs_" + Pelsabex_2.lang)) {
					str = str.replace("&", "§");
					String[] spl = str.split(":");
					msgs.put(spl[0], spl[1]);
				}
				
				// A missing msgs.yml loads as an empty configuration, so the loop above added
				// nothing; the bundled file is restored and parsed here.
				if(!msgs_yml.exists()) {
					plugin.saveResource("msgs.yml", false);
					Pelsabex_2.msgs_conf = YamlConfiguration.loadConfiguration(msgs_yml);
					
					for(String str : Pelsabex_2.msgs_conf.getStringList("msgs_" + Pelsabex_2.lang)) {
						str = str.replace("&", "§");
						String[] spl = str.split(":");
						msgs.put(spl[0], spl[1]);
					}
					
					p.sendMessage("§8msgs.yml recovered");
				}
				
				p.sendMessage(msgs.get("config_reload"));
				return true;
			}
			
			p.sendMessage(msgs.get("no_perm"));
			return true;
		}
		
		if(!sender.hasPermission("pelsabex.use")) {
			sender.sendMessage(msgs.get("no_perm"));
			return true;
		}
		
		if(p.getGameMode() == GameMode.CREATIVE) {
			sender.sendMessage(msgs.get("err_gm"));
			return true;
		}
		
		for(char i = 'a'; i <= 'z'; i++) {
			if(args[0].contains(String.valueOf(i))) {
				sender.sendMessage(msgs.get("err_args"));
				return true;
			}
		}
		
		try {
			Double.parseDouble(args[0]);
		} catch (NumberFormatException e) {
			sender.sendMessage(msgs.get("err_args"));
			return true;
		}
		
		if(Double.parseDouble(args[0]) < 1) {
			sender.sendMessage(msgs.get("min_lvl"));
			return true;
		}
		
		// The level is compared with the unrounded value, so a player at level 5 asking for 5.7 is
		// refused.
		if(p.getLevel() < Double.parseDouble(args[0])) {
			sender.sendMessage(msgs.get("unenougth_lvl"));
			return true;
		}
		
		// Casting truncates, so at level 4 an argument of 3.9 passes both checks and sells 3
		// levels, paying 3 times the cost.
		int lvltosell = (int) Double.parseDouble(args[0]);
		
		p.setLevel(p.getLevel() - lvltosell);
		
		Eco.returnMoney(p, lvltosell * Pelsabex_2.cost);
		sender.sendMessage(msgs.get("succ_sell"));
		
		return true;
	}

}
