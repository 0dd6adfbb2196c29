/*
 * Starts a timed kick vote against the online player named by the first argument, unless
 * enable.votekick is off, the target holds the configured bypass permission or a round is already
 * running. It owns the static run flag that Vote checks before accepting votes and that VoteBan
 * also sets, so starting either vote blocks the other. After votekick.interval seconds a delayed
 * task compares the sizes of the yes and no lists, announces failed, passed or tied, and resets
 * both lists, Vote.hasvoted and the flag; on a pass it runs configured console commands and may
 * kick the target.
 */
package tsp.v4p.cmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import tsp.v4p.Core;

public class VoteKick implements CommandExecutor {
	

	private Core plugin;
	public VoteKick(Core plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * True from a successful start until the delayed task finishes; each outcome branch sets it
	 * back to false.
	 */
	public static boolean run = false;
	public static ArrayList<Integer> yes = new ArrayList<>();
	public static ArrayList<Integer> no = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (plugin.getConfig().getBoolean("enable.votekick") == false){
			sender.sendMessage(ChatColor.RED + "VoteKick is disabled in the config!");
			return true;
		}
		
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /votekick <player>");
			return true;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		
		if (target == null) {
			sender.sendMessage(ChatColor.RED + "Player not online!");
			return true;
		}
		
		if (target.hasPermission(plugin.getConfig().getString("votekick.permission-bypass"))){
			sender.sendMessage(ChatColor.RED + "Player has bypass permission!");
			return true;
		}
		
		if (run){
			sender.sendMessage(ChatColor.RED + "There is already a Voting being decided on!");
			return true;
		}
		run = true;
		
		sender.sendMessage(setcolor(plugin.getConfig().getString("messages.votekick-started")));
		Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-started-announce").replace("%target%", target.getName()).replace("%user%", sender.getName())));
		
		// One seed entry per side: with three yes and one no vote the task sees 4 to 2 and passes,
		// while an empty round gives 1 to 1 and counts as tied.
		yes.clear(); no.clear();
		yes.add(1); no.add(1);
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// A target who left ends the round with the targetnull message and no result, but
				// all shared state is still reset.
				if (!(target.isOnline())) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.targetnull")));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					return;
				}
				
				// The %yes% and %no% placeholders show these sizes, seed entries included.
				int yescount = yes.size();
				int nocount = no.size();
				
				if (yescount < nocount) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-failed").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					return;
				} else if (yescount > nocount){
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-passed").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					// Commands get %user% and %target% filled and & codes translated, then run as
					// the console before any kick.
					for (String s : plugin.getConfig().getStringList("options.votekick.cmds")){
						String sc = setcolor(s.replace("%user%", sender.getName()).replace("%target%", target.getName()));
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), sc);
					}
					
					if (plugin.getConfig().getBoolean("options.votekick.kick")) {
						// The commands above may already have removed the target, so it is checked
						// again. The counts come from yescount and nocount because the lists were
						// cleared above.
						if (!(target.isOnline())) {
							Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-left").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yescount)).replace("%no%", String.valueOf(nocount))));
							return;
						}
						target.kickPlayer(setcolor(plugin.getConfig().getString("messages.votekick-kicked").replace("%user%", sender.getName())));
					}
					
					return;
				} else if (yescount == nocount) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-tied").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					return;
				}
				
			}
			
		}.runTaskLater(plugin, plugin.getConfig().getInt("votekick.interval") * 20);
			
		
		
		return true;
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
}
