// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

// a command that a plug-in's plugin.yml names: it goes to that plug-in's onCommand
public class PluginCommand extends Command {
	private final Plugin plugin;

	public PluginCommand(String name, String usage, Plugin plugin) {
		super(name, usage);
		this.plugin = plugin;
	}

	public Plugin getPlugin() { return plugin; }
}
