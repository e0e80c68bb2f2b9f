// Stand-in of a Minecraft server and of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
// Run from a server folder, it loads the plug-in jars in plugins/, lets the players named on its command line join,
// runs the clock at 20 ticks a second and takes each console line as a command until "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<String> console = new ArrayList<>();
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) { log(message); }

		@Override
		public String getName() { return "CONSOLE"; }
	};

	public Server() { Bukkit.setServer(this); }

	// a line on the console; the lines so far are kept for the tests
	public void log(String line) {
		console.add(line);
		System.out.println(line);
	}

	public List<String> getConsole() { return console; }

	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public CommandSender getConsoleSender() { return consoleSender; }

	/**
	 * Only an exact name matches here, unlike Bukkit's getPlayer(String), which also accepts a
	 * partial name.
	 */
	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	public Player getPlayer(UUID id) {
		for (Player p : players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Only logged to the console and no player receives it, though the count of online players is
	 * still returned.
	 */
	public int broadcastMessage(String message) {
		log("[Broadcast] " + message);
		return players.size();
	}

	// the plug-in that the loader's plugin.yml names: its commands are taken, then it is loaded and enabled
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.init(this, description);
		for (Map.Entry<String, Map<String, Object>> c : description.getCommands().entrySet()) {
			// Only the command names are registered; plugin.yml aliases are not, unlike Bukkit.
			commands.put(c.getKey(), new PluginCommand(c.getKey(), String.valueOf(c.getValue().get("usage")), plugin));
		}
		plugins.add(plugin);
		plugin.onLoad();
		plugin.setEnabled(true);
		return plugin;
	}

	public Player join(String name) {
		Player player = new Player(name, world.getSpawnLocation());
		players.add(player);
		world.addEntity(player);
		log(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	// a plug-in's command goes to its onCommand (the usage when that says false); the game's own are printed, not played
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			log(sender.getName() + " issued server command: /" + commandLine);
		} else if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	public void tick() { scheduler.tick(); }

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(false);
		}
		log("Server stopped");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		for (String name : args) {
			server.join(name);
		}
		ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
		clock.scheduleAtFixedRate(() -> {
			synchronized (server) {
				server.tick();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			synchronized (server) {
				if (!line.trim().isEmpty()) {
					server.dispatchCommand(server.consoleSender, line.trim());
				}
			}
		}
		clock.shutdown();
		synchronized (server) {
			server.stop();
		}
		System.exit(0);
	}
}
