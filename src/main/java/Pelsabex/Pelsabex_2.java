/*
 * Plugin entry point that, on enable, attaches a Cmds executor to both the xpsell and pelsabex
 * commands and writes the bundled config.yml and msgs.yml if they are absent. It then loads the
 * per-level cost, language and message table into static fields that Cmds reads and replaces on
 * reload.
 */
package Pelsabex;

import java.io.File;
import java.util.HashMap;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Pelsabex_2 extends JavaPlugin {
	
	/**
	 * Reply texts by key, filled from the msgs_<lang> list of msgs.yml.
	 */
	public static HashMap<String, String> msgs;
	public static YamlConfiguration msgs_conf;
	public static File msgs_yml;
	
	public static File config_yml;
	public static String lang;
	public static double cost;
	
	public void onEnable() {
		msgs = new HashMap<>();
		
		PluginCommand cmd = this.getCommand("xpsell");
		PluginCommand cmd_alias = this.getCommand("pelsabex");
		
		cmd.setExecutor(new Cmds(this));
		cmd_alias.setExecutor(new Cmds(this));
		
		this.getLogger().info("Pelsabex enabled!");
		
		config_yml = new File(getDataFolder() + File.separator + "config.yml");
		
		if(!config_yml.exists()) {
			this.getConfig().options().copyDefaults(true);
			this.saveResource("config.yml", false);
		}
		
		Eco.init();
		
		// Per-level price that Cmds multiplies by the number of levels sold.
		cost = this.getConfig().getDouble("cost_one_lvl");
		
		msgs_yml = new File(getDataFolder() + File.separator + "msgs.yml");
		
		if(!msgs_yml.exists())
			this.saveResource("msgs.yml", false);
		
		msgs_conf = YamlConfiguration.loadConfiguration(msgs_yml);
		lang = this.getConfig().getString("lang");
		
		for(String str : msgs_conf.getStringList("msgs_" + lang)) {
			str = str.replace("&", "§");
			String[] spl = str.split(":");
			msgs.put(spl[0], spl[1]);
		}
	}

}
