// Stand-in of Bukkit's World: spigot() effects are printed.
package org.bukkit;

public class World {

	public World spigot() { return this; }

	/**
	 * Only the effect and location are used and printed; nothing is shown to players.
	 */
	public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
		System.out.println(effect + " " + location);
	}
}
