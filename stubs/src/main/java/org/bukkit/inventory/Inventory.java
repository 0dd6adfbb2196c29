// A stand-in for Bukkit's Inventory: not Bukkit. A titled row of slots.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	/**
	 * Any size is accepted here, but Bukkit's createInventory requires a multiple of 9.
	 */
	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
