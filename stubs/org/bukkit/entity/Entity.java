// Stand-in of Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Entity {

	String name;

	public Entity(String name) { this.name = name; }
	/**
	 * Prints instead of moving the entity, unlike Bukkit.
	 */
	public void setVelocity(Vector velocity) { System.out.println(name + " pushed " + velocity); }
}
