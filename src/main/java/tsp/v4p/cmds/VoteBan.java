/*
 * Starts a timed ban vote against the online player named by the first argument, unless
 * enable.voteban is off, the target holds the configured bypass permission or a round is already
 * running. It shares the running flag VoteKick.run, so only one vote of either kind is open at
 * once, and its yes and no lists are filled by Vote. After voteban.interval seconds a delayed task
 * compares the list sizes, announces failed, passed or tied, resets both lists, Vote.hasvoted and
 * the flag, and on a pass runs configured console commands and may IP-ban and kick the target.
 */
package tsp.v4p.cmds;

import java.util.ArrayList;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import tsp.v4p.Core;

public class VoteBan implements CommandExecutor {


	private Core plugin;
	public VoteBan(Core plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Each entry stands for one vote; its value is never read, only the list size.
	 */
	public static ArrayList<Integer> yes = new ArrayList<>();
	public static ArrayList<Integer> no = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (plugin.getConfig().getBoolean("enable.voteban") == false){
			sender.sendMessage(ChatColor.RED + "VoteBan is disabled in the config!");
			return true;
		}
		
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /voteban <player>");
			return true;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		
		if (target == null) {
			sender.sendMessage(ChatColor.RED + "Player not online!");
			return true;
		}
		
		if (target.hasPermission(plugin.getConfig().getString("voteban.permission-bypass"))){
			sender.sendMessage(ChatColor.RED + "Player has bypass permission!");
			return true;
		}
		
		
		// The single flag in VoteKick guards both vote kinds.
		if (VoteKick.run){
			sender.sendMessage(ChatColor.RED + "There is already a Voting being decided on!");
			return true;
		}
		VoteKick.run = true;
		
		
		sender.sendMessage(setcolor(plugin.getConfig().getString("messages.voteban-started")));
		Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.voteban-started-announce").replace("%target%", target.getName()).replace("%user%", sender.getName())));
		
		// Each round starts with one seed entry per side, so counts run one higher than the votes
		// cast: two yes and one no give 3 to 2 and pass, and no votes at all give 1 to 1, a tie.
		yes.clear();
		no.clear();
		yes.add(1);
		no.add(1);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				// If the target has left, the round ends with no result but still resets all
				// shared state.
				if (!(target.isOnline())) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.targetnull")));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					VoteKick.run = false;
					return;
				}
				
				int yescount = yes.size();
				int nocount = no.size();
				
				if (yescount < nocount) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.voteban-failed").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					VoteKick.run = false;
					return;
				} else if (yescount > nocount){
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.voteban-passed").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					VoteKick.run = false;
					// Each configured command gets %user% and %target% replaced and & codes
					// translated, then runs as the console.
					for (String s : plugin.getConfig().getStringList("options.voteban.cmds")){
						String sc = setcolor(s.replace("%user%", sender.getName()).replace("%target%", target.getName()));
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), sc);
					}
					
					if (plugin.getConfig().getBoolean("options.voteban.ban")) {
						// The ban is keyed to the target's IP address, with the voteban-banned
						// text as reason and null expiry and source; the kick text additionally
						// fills in %user%.
						Bukkit.getBanList(BanList.Type.IP).addBan(target.getAddress().getAddress().getHostAddress(), plugin.getConfig().getString("messages.voteban-banned"), null, null);
						target.kickPlayer(setcolor(plugin.getConfig().getString("messages.voteban-banned").replace("%user%", sender.getName())));
					}
					
					return;
				} else if (yescount == nocount) {
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.voteban-tied").replace("%target%", target.getName()).replace("%yes%", String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					VoteKick.run = false;
					return;
				}
				
			}
			
		}.runTaskLater(plugin, plugin.getConfig().getInt("voteban.interval") * 20);
			
		
		
		return true;
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
