/*
 * Pushes players away from anyone with an active force field whenever a player moves, reading the
 * field set and per-player radii kept by Main. A move by a field holder shoves every nearby player
 * in the same world outward. A move by anyone else shoves that player away from each nearby field
 * holder. Quitting removes the player from the field set.
 */
package me.Renvovo.ForceField;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class Events implements Listener {
	
	/**
	 * Static, so both handlers read the plugin passed to the most recently constructed listener.
	 */
	private static Main main;
	
	public Events(Main mimain) {
		main = mimain;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (main.ffPlayers.contains(p)) {
			for (Player t : Bukkit.getOnlinePlayers()) {
				// distance() throws for locations in different worlds
				if (t != p && t.getWorld() == p.getWorld()) {
					// The distance is truncated to whole blocks before it is compared with the
					// radius, so with radius 3 a player 3.9 blocks away is still pushed.
					int distance = (int) t.getLocation().distance(p.getLocation());
					if (distance <= main.radios.get(p)) {
						Location from = p.getLocation().clone();
						Location to = t.getLocation().clone();
						Vector av = new Vector(from.getX(),from.getY(),from.getZ());
						Vector bv = new Vector(to.getX(),to.getY(),to.getZ());
						// The push runs from the holder toward the other player at 0.4 of their
						// offset, so a player 3 blocks east gets 1.2 eastward and closer players
						// are pushed more gently.
						Vector push = bv.subtract(av).multiply(0.4);
						// A mounted player is moved by setting the vehicle's velocity instead.
						if (t.getVehicle() != null) t.getVehicle().setVelocity(push);
						else t.setVelocity(push);
					}
				}
			}
		}
		else {
			for (Player pp : main.ffPlayers) {
				if (pp.getWorld() != p.getWorld()) continue;
				int distance = (int) p.getLocation().distance(pp.getLocation());
				if (distance <= main.radios.get(pp)) {
					Location from = pp.getLocation().clone();
					Location to = p.getLocation().clone();
					Vector av = new Vector(from.getX(),from.getY(),from.getZ());
					Vector bv = new Vector(to.getX(),to.getY(),to.getZ());
					Vector push = bv.subtract(av).multiply(0.4);
					if (p.getVehicle() != null) p.getVehicle().setVelocity(push);
					else p.setVelocity(push);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (main.ffPlayers.contains(p)) {
			main.ffPlayers.remove(p);
		}
	}

}
