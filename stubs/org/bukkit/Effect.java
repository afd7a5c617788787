// Stand-in of Bukkit's Effect.
package org.bukkit;

public enum Effect {
	FLAME;

	/**
	 * Gives the ordinal, unlike Bukkit, where each effect has its own fixed id.
	 */
	public int getId() { return ordinal(); }
}
