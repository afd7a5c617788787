// Stand-in of Bukkit's Bukkit and of a Minecraft server, run from standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static List<Runnable> tasks;
	private static List<Listener> listeners;
	private static Map<String, Player> players;

	public static Bukkit getServer() { return new Bukkit(); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	/**
	 * Lookup is case-sensitive here, unlike Bukkit.
	 */
	public static Player getPlayerExact(String name) { return players.get(name); }

	public static void main(String[] args) throws Exception {
		tasks = new ArrayList<>();
		listeners = new ArrayList<>();
		players = new LinkedHashMap<>();
		Map<String, World> worlds = new HashMap<>();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" +");
			Player p = players.get(w[0]);
			// Each tick runs every scheduled task once, regardless of the delay and period given
			// to runTaskTimer.
			if (w[0].equals("tick")) for (Runnable task : tasks) task.run();
			else if (w[1].startsWith("/")) {
				String label = w[1].substring(1);
				// A false result from onCommand is ignored, while Bukkit would send the command's
				// usage message.
				if (((Map<?, ?>) yml.get("commands")).containsKey(label)) plugin.onCommand(p, new Command(label), label, Arrays.copyOfRange(w, 2, w.length));
			}
			else if (w[1].equals("join")) players.put(w[0], new Player(w[0], worlds.computeIfAbsent(w[2], name -> new World()), w.length > 3 && w[3].equals("op")));
			else if (w[1].equals("move")) {
				p.location = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				call(new PlayerMoveEvent(p));
			}
			else if (w[1].equals("ride")) p.vehicle = new Entity(w[0] + "'s vehicle");
			else if (w[1].equals("quit")) {
				call(new PlayerQuitEvent(p));
				players.remove(w[0]);
			}
		}
		plugin.onDisable();
	}

	private static void call(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
	}
}
