/*
 * Enables the plug-in: saves the default config unless one is present, binds votekick and voteban
 * to their executors and registers the Vote listener.
 */
package tsp.v4p;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import tsp.v4p.cmds.Vote;
import tsp.v4p.cmds.VoteBan;
import tsp.v4p.cmds.VoteKick;

public class Core extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("votekick").setExecutor(new VoteKick(this));
		getCommand("voteban").setExecutor(new VoteBan(this));
		Bukkit.getPluginManager().registerEvents(new Vote(this), this);
	}

}
