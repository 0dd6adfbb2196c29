// A stand-in for Bukkit's Bukkit class: not Bukkit. It holds the state of the stand-in server.
package org.bukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final Map<String, Player> players = new HashMap<>();
	public static final Set<String> ops = new HashSet<>();
	public static final Map<String, Command> commands = new HashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final CommandSender console = new CommandSender("CONSOLE");

	/**
	 * The holder is dropped here, whereas Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		log("[broadcast] " + message);
	}

	/**
	 * This only logs the line, unlike Bukkit, which runs the command.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		log(sender.getName() + " issued server command: " + line);
		return true;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static BanList getBanList(BanList.Type type) {
		return new BanList();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Prints a line of the server's log, without its colour codes. */
	public static void log(String line) {
		System.out.println(line.replaceAll("\u00a7.", ""));
	}
}
