// A stand-in for Bukkit's InventoryClickEvent: not Bukkit. A player clicked a slot of the inventory open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

	private final Inventory inventory;
	private final Player whoClicked;
	private final int slot;

	public InventoryClickEvent(Inventory inventory, Player whoClicked, int slot) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getSlot() {
		return slot;
	}

	public void setCancelled(boolean cancelled) {
	}
}
