// A stand-in for Bukkit's BanList: not Bukkit. It logs each IP ban.
package org.bukkit;

import java.util.Date;

public class BanList {

	public enum Type { IP }

	/**
	 * This only logs, while Bukkit records the ban.
	 */
	public void addBan(String target, String reason, Date expires, String source) {
		Bukkit.log("[IP ban] " + target + ": " + reason);
	}
}
