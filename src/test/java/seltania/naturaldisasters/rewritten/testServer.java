package seltania.naturaldisasters.rewritten;

import java.io.File;

import org.bukkit.Server;

// the stand-in server with the plug-in loaded from its plugin.yml, as the server loads it; tests run in target/
class testServer {

	// an empty data folder: nothing left from an earlier test class
	static void clean() {
		File folder = new File("plugins" + File.separator + "naturaldisastersurvival");
		folder.mkdirs();
		// mkdirs runs first so that listFiles gives an array, not null. Only files directly in the
		// folder are removed.
		for(File f : folder.listFiles()) {f.delete();}
	}

	static Server start() throws Exception {
		Server server = new Server();
		server.loadPlugin(testServer.class.getClassLoader());
		return server;
	}

	static void ticks(Server server, int ticks) {
		for(int i = 0; i < ticks; i++) {server.tick();}
	}

	// a console line from the line numbered from on holds the text
	static boolean printed(Server server, int from, String text) {
		// from is an index into the console list, so it must not exceed its size.
		return server.getConsole().subList(from, server.getConsole().size()).stream().anyMatch(l -> l.contains(text));
	}
}
