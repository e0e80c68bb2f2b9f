// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;

/**
 * Declares onCommand and onTabComplete itself instead of extending TabExecutor as Bukkit's Plugin
 * does, so in this stub a Plugin is no CommandExecutor.
 */
public interface Plugin {
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	FileConfiguration getConfig();
	File getDataFolder();
	ChunkGenerator getDefaultWorldGenerator(String worldName, String id);
	PluginDescriptionFile getDescription();
	Logger getLogger();
	String getName();
	PluginLoader getPluginLoader();
	InputStream getResource(String filename);
	Server getServer();
	boolean isEnabled();
	boolean isNaggable();
	void onDisable();
	void onEnable();
	void onLoad();
	void reloadConfig();
	void saveConfig();
	void saveDefaultConfig();
	void saveResource(String resourcePath, boolean replace);
	void setNaggable(boolean canNag);
}
