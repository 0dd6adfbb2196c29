// A stand-in for Bukkit's CommandSender: not Bukkit. What it is sent goes to the server's log.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {

	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.log("[" + name + "] " + message);
	}
}
