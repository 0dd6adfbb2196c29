/*
 * Handles the ballot side of a running kick or ban vote: players vote yes or no either by typing
 * the configured vote command or, when options.gui-vote is set, by clicking items in a nine-slot
 * menu built from the layout config section. Both paths check the shared hasvoted list, then
 * append one entry to the yes or no lists of both VoteKick and VoteBan, so the tally works
 * whichever of the two started the round. Whether a round is open is read from VoteKick.run, and
 * the end-of-vote tasks in VoteKick and VoteBan clear hasvoted so players can vote again next
 * round.
 */
package tsp.v4p.cmds;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tsp.v4p.Core;

public class Vote implements Listener{

	private Core plugin;
	public Vote(Core plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Players who have voted this round. Both voting paths check it before adding, so a player
	 * appears at most once per round.
	 */
	public static ArrayList<Player> hasvoted = new ArrayList<>();
	
	
	/**
	 * The colored title is how click() recognises this menu, by comparing inventory names, so any
	 * inventory with the same title is handled as the menu.
	 */
	String invname = setcolor("&c&lVoting Menu");
	/**
	 * One menu per listener instance, shared by every player who opens it; gui() rewrites its
	 * slots before each opening.
	 */
	Inventory i = Bukkit.createInventory(null, 9, invname);
	
	
	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Only the first word, with a leading slash, is compared to options.vote-command.
		// Cancelling keeps the server from handling it as an ordinary command.
		if (e.getMessage().split(" ")[0].equals("/" + plugin.getConfig().getString("options.vote-command"))){
			e.setCancelled(true);
			if (VoteKick.run == false) {
				p.sendMessage(ChatColor.RED + "No Vote currently running!");
				return;
			}
			
			String[] args = e.getMessage().split(" ");
			if (args.length == 1){
				p.sendMessage(ChatColor.RED + "Usage: /vote <yes|no>");
				return;
			}
			
			if (hasvoted.contains(p)){
				p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-already")));
				return;
			}
			
			// With more than two words nothing happens beyond the cancel above.
			if (args.length == 2) {
				// In GUI mode the second word is ignored: any argument opens the menu, and the
				// vote is then cast in click().
				if (plugin.getConfig().getBoolean("options.gui-vote")){
					gui();
					p.openInventory(i);
					return;
				}
				if (args[1].equalsIgnoreCase("yes")){
					// Only list sizes are counted, so each vote appends one entry to both tallies.
					VoteKick.yes.add(1);
					VoteBan.yes.add(1);
					p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-yes")));
					hasvoted.add(p);
					return;
				} else if (args[1].equalsIgnoreCase("no")){
					VoteKick.no.add(1);
					VoteBan.no.add(1);
					hasvoted.add(p);
					p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-no")));
					return;
				} else {
					p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-options")));
					return;
				}
			}
			
			
		}
	}
	
	@EventHandler
	public void click(InventoryClickEvent e){
		if (e.getInventory().getName().equals(invname)){
			// Every click in the menu is cancelled so its items cannot be taken or moved.
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			for (String key : plugin.getConfig().getConfigurationSection("layout").getKeys(false)) {
				int slot = plugin.getConfig().getInt("layout." + key + ".slot");
				// Raw slots 0 to 8 belong to the menu; clicks in the player's own inventory below
				// have higher raw slots.
				int clicked = e.getRawSlot();
				if (slot == clicked) {
					// Here the hasvoted check comes only after a YES or NO entry is matched, so
					// clicking CLOSE_MENU or an empty slot never sends the vote-already message.
					String vote = plugin.getConfig().getString("layout." + key + ".vote");
					if (vote.equalsIgnoreCase("YES")) {
						if (hasvoted.contains(p)){
							p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-already")));
							return;
						}
						
						VoteKick.yes.add(1);
						VoteBan.yes.add(1);
						hasvoted.add(p);
						p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-yes")));
						return;
					} else if (vote.equalsIgnoreCase("NO")){
						if (hasvoted.contains(p)){
							p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-already")));
							return;
						}
						
						VoteKick.no.add(1);
						VoteBan.no.add(1);
						hasvoted.add(p);
						p.sendMessage(setcolor(plugin.getConfig().getString("messages.vote-no")));
						return;
					} else if (vote.equalsIgnoreCase("CLOSE_MENU")){
						p.closeInventory();
					}
				}
			}
		}
	}
	
	/**
	 * For each key under layout, reads name, slot, amount, data and material, upper-cases the
	 * material name for Material.getMaterial, passes data as the item's damage value, and
	 * translates & color codes in the name and every lore line.
	 */
	public void gui() {
		for (String key : plugin.getConfig().getConfigurationSection("layout").getKeys(false)){
			String name = plugin.getConfig().getString("layout." + key + ".name");
			int slot = plugin.getConfig().getInt("layout." + key + ".slot");
			int amount = plugin.getConfig().getInt("layout." + key + ".amount");
			int data = plugin.getConfig().getInt("layout." + key + ".data");
			
			ItemStack item = new ItemStack(Material.getMaterial(plugin.getConfig().getString("layout." + key + ".material").toUpperCase()), amount, (short)data);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',name));
			List<String> lore = new ArrayList<>();
			for (String s : plugin.getConfig().getStringList("layout." + key + ".lore")) {
				lore.add(ChatColor.translateAlternateColorCodes('&',s));
			}
			meta.setLore(lore);
			item.setItemMeta(meta);
			i.setItem(slot, item);
		}
	}

	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
