// A stand-in for Bukkit's Player: not Bukkit. A player of the stand-in server, joined from a loopback address.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private final InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	private Inventory openInventory;

	public Player(String name) {
		super(name);
	}

	/**
	 * The permission asked for is ignored: ops have all and others none, unlike Bukkit, which also
	 * applies permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return Bukkit.ops.contains(getName().toLowerCase());
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getName()) == this;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void kickPlayer(String message) {
		Bukkit.players.remove(getName().toLowerCase());
		Bukkit.log(getName() + " was kicked: " + message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.log(getName() + " opens " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		Bukkit.log(getName() + " closes the inventory");
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}
}
