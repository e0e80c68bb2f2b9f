// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
