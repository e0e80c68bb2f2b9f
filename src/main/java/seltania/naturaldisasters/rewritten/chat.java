package seltania.naturaldisasters.rewritten;

import org.bukkit.Bukkit;

public class chat {

	// says the message to everyone on the server
	public static void world(String message) {
		Bukkit.broadcastMessage(message);
	}
}
