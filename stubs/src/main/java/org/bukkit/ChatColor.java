// A stand-in for Bukkit's ChatColor: not Bukkit.
package org.bukkit;

public enum ChatColor {
	RED;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	@Override
	public String toString() {
		return "\u00a7c";
	}
}
