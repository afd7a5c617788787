/*
 * Runs the plugin inside the stub server and checks its console output: each test feeds script
 * lines (a player name then join, a slash command, move, ride or quit, or a bare tick) to
 * Bukkit.main and compares the captured player messages, flame prints and pushes with expected
 * text.
 */
package me.Renvovo.ForceField;

import static org.junit.Assert.*;

import java.io.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ForceFieldTest {

	/**
	 * Standard output is restored in finally even if the server throws, and colour codes are
	 * stripped so the expected strings stay plain.
	 */
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try { Bukkit.main(null); } finally { System.setOut(console); }
		return ChatColor.stripColor(out.toString("UTF-8"));
	}

	@Test
	public void ff() throws Exception {
		assertEquals("a < ForceField, ENABLED!\na < ForceField, DISABLED!\nb < Sorry, you dont have permission. :D\n"
			+ "a < ForceField for b, ACTIVATED!\nb < ForceField, ENABLED!\na < ForceField for b, DISABLED!\nb < ForceField, DISABLED!\na < Player not found\n",
			run("a join w op", "b join w", "a /ff", "a /ff", "b /ff", "a /ff b", "a /ff b", "a /ff c"));
	}

	@Test
	public void ffradius() throws Exception {
		assertEquals("a < Radius changed to 5 blocks!\na < You must specify a radius\na < Radius cant be larger than 15 blocks\na < Invalid radius\n"
			+ "a < b's radius changed to 4 blocks!\nb < Radius changed to 4 blocks!\na < Player not found\na < Too many args\n",
			run("a join w op", "b join w", "a /ffradius 5", "a /ffradius", "a /ffradius 16", "a /ffradius x", "a /ffradius 4 b", "a /ffradius 4 c", "a /ffradius 1 b c"));
	}

	@Test
	public void flames() throws Exception {
		// Expect two chat lines, then 60 flame lines from one tick, each within 0.02 of 2 blocks
		// from 1 3 3, which is one block above the player.
		String[] lines = run("a join w op", "a move 1 2 3", "a /ffradius 2", "a /ff", "tick").split("\n");
		assertEquals(62, lines.length);
		for (int i = 2; i < 62; i++) {
			String[] w = lines[i].split(" ");
			assertEquals(2, Math.hypot(Math.hypot(Double.valueOf(w[1]) - 1, Double.valueOf(w[2]) - 3), Double.valueOf(w[3]) - 3), 0.02);
		}
		// Two flames differ, so the points do not all coincide.
		assertNotEquals(lines[2], lines[3]);
	}

	@Test
	public void push() throws Exception {
		assertEquals("a < ForceField, ENABLED!\nb pushed 0.40 0.80 0.00\nc's vehicle pushed 0.00 0.00 0.40\nc's vehicle pushed 0.00 0.00 0.40\n",
			run("a join w op", "b join w", "c join w", "d join v", "a /ff", "b move 1 2 0", "c ride", "c move 0 0 1", "d move 0 0 0", "b move 4 0 0", "a move 0 0 0"));
	}

	@Test
	public void quit() throws Exception {
		assertEquals("a < ForceField, ENABLED!\n", run("a join w op", "a /ff", "a quit", "tick"));
	}
}
