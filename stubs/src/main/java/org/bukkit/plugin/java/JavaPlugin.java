// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;

	// the server hands the plug-in its description when it loads it
	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) { return null; }
	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	/**
	 * Gives null; Bukkit loads config.yml from the data folder.
	 */
	@Override public FileConfiguration getConfig() { return null; }
	@Override public File getDataFolder() { return new File("plugins", getName()); }
	@Override public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) { return null; }
	@Override public PluginDescriptionFile getDescription() { return description; }
	/**
	 * Server's logger, not Bukkit's per-plug-in logger.
	 */
	@Override public Logger getLogger() { return server.getLogger(); }
	@Override public String getName() { return description.getName(); }
	/**
	 * Gives null, where Bukkit returns the loader that loaded the plug-in.
	 */
	@Override public PluginLoader getPluginLoader() { return null; }
	@Override public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
	@Override public Server getServer() { return server; }
	@Override public boolean isEnabled() { return enabled; }
	@Override public boolean isNaggable() { return false; }
	@Override public void onDisable() { }
	@Override public void onEnable() { }
	@Override public void onLoad() { }
	@Override public void reloadConfig() { }
	/**
	 * Writes nothing, unlike Bukkit, which saves the config to disk.
	 */
	@Override public void saveConfig() { }
	@Override public void saveDefaultConfig() { }
	@Override public void saveResource(String resourcePath, boolean replace) { }
	@Override public void setNaggable(boolean canNag) { }
}
