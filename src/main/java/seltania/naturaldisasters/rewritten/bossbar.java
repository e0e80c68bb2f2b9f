package seltania.naturaldisasters.rewritten;

public class bossbar {
//Bossbar Functions--------------------------------------------------------------

	// creates a bossbar that is visible to all players
	public static void showBossBar(){
		// The id "disaster" is given the minecraft namespace, which is why every later command
		// addresses minecraft:disaster.
		main.sendCommand("bossbar add disaster {\"text\":\"Disaster\",\"color\":\"dark_red\",\"underlined\":true}");
		main.sendCommand("bossbar set disaster color red");
		main.sendCommand("bossbar set minecraft:disaster players @a");
		main.sendCommand("bossbar set minecraft:disaster visible true");
	}

	// makes the bossbar invisible
	public static void hide() {
		main.sendCommand("bossbar set minecraft:disaster visible false");
	}

	// sets the name of the bossbar
	public static void setName(String name) {
		// The name is placed as is inside the JSON text, so it must not contain quotes or
		// backslashes.
		main.sendCommand("bossbar set minecraft:disaster name {\"text\":\"" +name + "\",\"color\":\"dark_red\",\"underlined\":true}");
	}

	// sets the maximum value of the bossbar
	public static void setMax(int max) {
		main.sendCommand("bossbar set minecraft:disaster max " +max);
	}	

	// sets the current value of the bossbar
	public static void setValue(int value) {
		main.sendCommand("bossbar set minecraft:disaster value " +value);
	}
}
