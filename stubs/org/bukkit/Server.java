// Stand-in for the Bukkit server and its console: loads the plugin that plugin.yml names, then runs
// console lines: "op NAME", "NAME /COMMAND [ARGS...]", "NAME move X Y Z", "tick N" and "stop".
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	/** Loads and enables the plugin, with its data folder in pluginsFolder. */
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The player of that name, who joins at 0 64 0 when first named. */
	public CraftPlayer player(String name) {
		return players.computeIfAbsent(name, n -> new CraftPlayer(world, n, new Location(0, 64, 0)));
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				scheduler.tick();
			}
		} else if (words.length == 5 && words[1].equals("move")) {
			CraftPlayer player = player(words[0]);
			player.location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			pluginManager.callEvent(new PlayerMoveEvent(player));
		} else if (words.length > 1 && words[1].startsWith("/") && commands.containsKey(words[1].substring(1))) {
			plugin.onCommand(player(words[0]), new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (!line.isBlank()) {
			System.out.println("Unknown command: " + line);
		}
		return true;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (boolean running = true; running;) {
			String line = in.hasNextLine() ? in.nextLine() : "stop";
			try {
				running = server.run(line);
			} catch (Exception e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
	}
}
