// Stand-in for the Minecraft server, with a stand-in economy.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import net.milkbowl.vault.economy.Economy;

public class StandInServer {
	public final Map<String, Double> balances = new HashMap<>();
	private final JavaPlugin plugin;

	public StandInServer(File root) throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + yml.get("name")), ((Map<String, ?>) yml.get("commands")).keySet());
		Bukkit.services.provider = (Economy) (player, amount) -> balances.merge(player.getName(), amount, Double::sum);
		plugin.onEnable();
	}

	public Player type(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join"))
			return Bukkit.players.compute(words[1], (name, old) -> new Player(name, Integer.parseInt(words[2]),
					GameMode.valueOf(words[3]), List.of(words).subList(4, words.length)));
		Player player = Bukkit.players.get(words[0]);
		// Looks the command up only by its exact name, while a Bukkit server also matches aliases
		// and ignores case.
		plugin.getCommand(words[1]).execute(player, words[1], Arrays.copyOfRange(words, 2, words.length));
		System.out.println(words[0] + ": level " + player.getLevel() + ", balance " + balances.getOrDefault(words[0], 0.0));
		return player;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		new Scanner(System.in).useDelimiter("\n").forEachRemaining(server::type);
	}
}
