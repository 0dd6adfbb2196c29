// A stand-in for Bukkit's InventoryClickEvent: not Bukkit. A player clicked a slot of its view: the inventory open, then its own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

	private final Inventory inventory;
	private final Player whoClicked;
	private final int rawSlot;

	public InventoryClickEvent(Inventory inventory, Player whoClicked, int rawSlot) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/**
	 * This does nothing here, while in Bukkit it stops the click.
	 */
	public void setCancelled(boolean cancelled) {
	}
}
