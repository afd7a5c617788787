// Stand-in of Bukkit's Vector.
package org.bukkit.util;

import java.util.Locale;

public class Vector {

	protected double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double distance(Vector v) { return Math.hypot(Math.hypot(x - v.x, y - v.y), z - v.z); }
	/**
	 * Two-decimal, space-separated text, where Bukkit gives comma-separated full values.
	 */
	public String toString() { return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z); }
}
