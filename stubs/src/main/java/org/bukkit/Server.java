// A stand-in for a Minecraft server: not one. It loads the plug-in that plugin.yml names, then reads
// players' lines from standard input and prints what they see and what the server logs.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Runs the server in the folder given, or in the working directory. */
	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : ".");
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			Bukkit.commands.put(name.toString(), new Command());
		}
		plugin.onEnable();
		Bukkit.log("Enabled " + description.get("name"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				read(line.trim().split(" +"));
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	private static void read(String[] words) throws Exception {
		if (words.length < 2) {
			return;
		}
		if (words[0].equals("wait")) {
			BukkitRunnable.pass(Long.parseLong(words[1]) * 20);
			return;
		}
		if (words[0].equals("op")) {
			Bukkit.ops.add(words[1].toLowerCase());
			return;
		}
		// Joining here, and leaving below, fire no events, unlike Bukkit, which sends
		// PlayerJoinEvent and PlayerQuitEvent to listeners.
		Player player = Bukkit.players.computeIfAbsent(words[0].toLowerCase(), name -> {
			Bukkit.log(words[0] + " joined the game");
			return new Player(words[0]);
		});
		if (words[1].startsWith("/")) {
			command(player, String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
		} else if (words[1].equals("click") && player.getOpenInventory() != null) {
			Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[2])));
		} else if (words[1].equals("quit")) {
			Bukkit.players.remove(words[0].toLowerCase());
			Bukkit.log(player.getName() + " left the game");
		}
	}

	private static void command(Player player, String message) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		String[] words = message.substring(1).split(" ");
		Command command = Bukkit.commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			// The executor's result is ignored, unlike Bukkit, where false makes the server send
			// the command's usage message.
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
