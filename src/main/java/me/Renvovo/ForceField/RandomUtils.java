/*
 * Returns a random unit-length direction by dividing three Gaussian samples by their length,
 * making all directions equally likely.
 */
package me.Renvovo.ForceField;

import java.util.Random;

import org.bukkit.util.Vector;

public class RandomUtils {
	
	private static Random random = new Random();
	
	public static Vector getRandomVector() {
		Vector vector = new Vector(random.nextGaussian(),random.nextGaussian(),random.nextGaussian());
		return vector.multiply(1 / vector.distance(new Vector(0,0,0)));
	}

}
