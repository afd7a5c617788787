// Stand-in of Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

	public Location location = new Location(0, 0, 0);
	public Entity vehicle;
	private World world;
	private boolean op;

	public Player(String name, World world, boolean op) { super(name); this.world = world; this.op = op; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	/**
	 * Prints to standard output, prefixed by the name, instead of messaging a client.
	 */
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return world; }
	public Entity getVehicle() { return vehicle; }
}
