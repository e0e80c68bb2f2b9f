package seltania.naturaldisasters.rewritten;

import java.io.IOException;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class signshop {
	
	public static void buyItem(Player player, Sign sign) {
		if(sign.getLine(0).equals("[BUY]") && sign.getLine(1).equals("[ITEM]")) {
			int cost = Integer.parseInt(sign.getLine(3));
			
			if(playerDataStorage.getMoney(player) >= cost) {
				
				Material item = Material.matchMaterial(sign.getLine(2)); 
				
				player.spigot().sendMessage(new TextComponent("§aItem purchased!"));
				
				
				main.sendCommand("execute as " + player.getName() + " at " + player.getName() + " run particle minecraft:totem_of_undying ~ ~ ~ 0 0 0 0.5 100");
				main.sendCommand("execute as " + player.getName() + " at " + player.getName() + " run playsound entity.experience_orb.pickup master " + player.getName() + " ~ ~ ~ 0.5 1");
				
				// The item is given before the cost is deducted. addMoney then messages the new
				// balance and saves, and a save failure is only printed.
				player.getInventory().addItem(new ItemStack(item, 1));
				
				try {
					playerDataStorage.addMoney(player, -cost);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else {
				player.spigot().sendMessage(new TextComponent("§cNot enough money!\nYour balance: " + playerDataStorage.getMoney(player)));
				
				 // With too little money, sets the player's velocity to a vector derived from
				 // their facing direction with fixed offsets.
				 Vector vector = player.getLocation().getDirection()
			                .setX(player.getLocation().getDirection().getX() + -1D)
			                .setY(player.getLocation().getDirection().getX() + 1)
			                .setZ(player.getLocation().getDirection().getZ() + 0D);
				 player.setVelocity(vector);
			}
		}
		
		
		//ndHats signs
		if(sign.getLine(0).equals("[NDHATS]")) {
			player.performCommand("ndhats buy " + sign.getLine(1));
		}
		if(sign.getLine(0).equals("[EXIT]")) {
			main.spectate(player);
		}
		if(sign.getLine(0).equals("[CLEAR]")) {
			player.performCommand("ndhats remove");
		}
		if(sign.getLine(0).equals("[DEBUG]")) {
			debug.updateHatshop();
		}
		
	}

}
