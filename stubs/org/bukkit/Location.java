// Stand-in of Bukkit's Location, kept as a Vector.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Location, this one has no world, yaw or pitch.
 */
public class Location extends Vector {

	public Location(double x, double y, double z) { super(x, y, z); }
	public Location add(double x, double y, double z) { add(new Vector(x, y, z)); return this; }
	public Location clone() { return new Location(x, y, z); }
}
