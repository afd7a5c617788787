/*
 * Runs the force-field plugin by keeping the set of players whose field is on and each player's
 * radius, which the move listener reads to push others away. On enable it registers that listener
 * and starts a repeating task that draws flames around each field holder. Op-only commands toggle
 * fields and set radii. Every path that switches a field on also stores a radius when none exists,
 * so the unboxing reads of radios for members of ffPlayers find a value.
 */
package me.Renvovo.ForceField;

import java.util.HashMap;
import java.util.HashSet;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {
	
	/**
	 * Players whose field is currently on; the ff command removes them when toggling off, and the
	 * quit handler removes them when they leave.
	 */
	HashSet<Player> ffPlayers;
	/**
	 * Radius in blocks for each player; the entry stays after the field is switched off, so
	 * switching it on again reuses it instead of the default 3.
	 */
	HashMap<Player,Integer> radios;

	@Override
	public void onEnable() {
		getLogger().info("Plugin ForceField enabled!");
		Bukkit.getServer().getPluginManager().registerEvents(new Events(this),this);
		ffPlayers = new HashSet<Player>();
		radios = new HashMap<Player,Integer>();
		// Starts with no delay and repeats every 2 server ticks.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				for (Player p : ffPlayers) {
					int radio = radios.get(p);
					Location c = p.getLocation().add(0,1,0);
					// The particle count grows with the radius at 30 per block, so radius 3 draws
					// 90 flames on each run.
					for (int i = 0; i < 30*radio; i++) {
						Vector vector = RandomUtils.getRandomVector().multiply(radio);
						// The offset is added and then subtracted, so the same Location c stays
						// centred one block above the feet for every particle.
						c.add(vector);
						p.getWorld().spigot().playEffect(c, Effect.FLAME, Effect.FLAME.getId(), 0, 0, 0, 0, 0, 1, 50);
						c.subtract(vector);
					}
				}
				
			}
		}.runTaskTimer(this,0,2);
	}
 
	@Override
	public void onDisable() {
		getLogger().info("Plugin ForceField disabled!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (!sender.isOp()) p.sendMessage(ChatColor.RED + "Sorry, you dont have permission. :D");
			else {
				if (cmd.getName().equalsIgnoreCase("ff")) {
					if (args.length == 0) {
						if (!ffPlayers.contains(p)) {
							ffPlayers.add(p);
							p.sendMessage(ChatColor.GREEN + "ForceField, ENABLED!");
							// The default of 3 applies only when no radius was stored earlier, for
							// example by ffradius before enabling.
							if (radios.get(p) == null) radios.put(p,3);
						}
						else {
							ffPlayers.remove(p);
							p.sendMessage(ChatColor.RED + "ForceField, DISABLED!");
						}
					}
					else if (args.length == 1) {
						String playername = args[0];
						Player playerd = Bukkit.getPlayerExact(playername);
						if (playerd != null) {
							if (!ffPlayers.contains(playerd)) {
								ffPlayers.add(playerd);
								p.sendMessage(ChatColor.GREEN + "ForceField for " + playerd.getName() + ", ACTIVATED!");
								playerd.sendMessage(ChatColor.GREEN + "ForceField, ENABLED!");
								if (radios.get(playerd) == null) radios.put(playerd,3);
							}
							else {
								ffPlayers.remove(playerd);
								p.sendMessage(ChatColor.RED + "ForceField for " + playerd.getName() + ", DISABLED!");
								playerd.sendMessage(ChatColor.RED + "ForceField, DISABLED!");
							}
						}
						else p.sendMessage(ChatColor.RED + "Player not found");
					}
				}
				if (cmd.getName().equalsIgnoreCase("ffradius")) {
					// One argument sets the sender's own radius and two set the named online
					// player's. Values above 15 are refused, and a non-number falls into the catch
					// as invalid.
					if (args.length < 1) p.sendMessage(ChatColor.RED + "You must specify a radius");
					else if (args.length == 1) {
						try {
							int radio = Integer.parseInt(args[0]);
							if (radio > 15) p.sendMessage(ChatColor.RED + "Radius cant be larger than 15 blocks");
							else {
								radios.put(p,radio);
								p.sendMessage(ChatColor.GREEN + "Radius changed to " + radio + " blocks!");
							}
						}
						catch (Exception ex) {
							p.sendMessage(ChatColor.RED + "Invalid radius");
						}
					}
					else if (args.length == 2) {
						try {
							int radio = Integer.parseInt(args[0]);
							if (radio > 15) p.sendMessage(ChatColor.RED + "Radius cant be larger than 15 blocks");
							else {
								String playername = args[1];
								Player playerd = Bukkit.getPlayerExact(playername);
								if (playerd != null) {
									radios.put(playerd,radio);
									p.sendMessage(ChatColor.GREEN + playerd.getName() + "'s radius changed to " + radio + " blocks!");
									playerd.sendMessage(ChatColor.GREEN + "Radius changed to " + radio + " blocks!");
								}
								else p.sendMessage(ChatColor.RED + "Player not found");
							}
						}
						catch (Exception ex) {
							p.sendMessage(ChatColor.RED + "Invalid radius");
						}
					}
					else if (args.length > 2) p.sendMessage(ChatColor.RED + "Too many args");
				}
			}
		}
		return false;
	}

}
