package seltania.naturaldisasters.rewritten;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class customitems {

	public static class MyListenerCustomItems implements Listener {
		@EventHandler
		public void onInteract(PlayerInteractEvent e) {
			Player p = e.getPlayer(); 
			ItemStack hand = p.getInventory().getItemInMainHand();
			if(hand.getType() != Material.AIR){
				ItemMeta im = hand.getItemMeta();
				List<String> lore = im.getLore();
				org.bukkit.inventory.meta.Damageable meta = (org.bukkit.inventory.meta.Damageable) hand.getItemMeta();
				int damage = meta.getDamage();
		
				
				// check if the held item is a player cannon that is not on cooldown
				if(lore != null){
					Location loc2 = p.getLocation();
					// Fires only for adventure-mode players at x of at least 300 whose item is off
					// cooldown; the lore must have at least two lines because both index 0 and
					// index 1 are read.
					if(lore.size() > 1 && lore.get(1).equals("player_cannon") && p.getGameMode() == GameMode.ADVENTURE && !lore.get(0).equals("cooldown") && loc2.getX() >= 300){playerCannon(p);
					// Damage counts uses. A fresh item jumps from 0 to 55, then becomes 56; later
					// uses reach 57, 58 and 59. On the fifth use damage is already 59, so the held
					// item is turned to air.
					if(damage <= 0){damage = 55;}
					if(damage >= 59){hand.setType(Material.AIR);}
					damage++;
					meta.setDamage(damage);
					lore.set(0, "cooldown");
					meta.setLore(lore);
					hand.setItemMeta(im);
					// meta is applied last and carries both the new damage and the cooldown lore,
					// so its values are the ones the item keeps.
					hand.setItemMeta(meta);
							//start listener counter
							for(int x=0; x<=150;x++)
							Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new fallDistanceReset(p), x);								
					e.setCancelled(true);					
		}
		}
			
	}
		}
	}

	public static void playerCannon(Player p){
		// The slot is captured now so that, after the delay, the cooldown is cleared on that same
		// slot even if the player has switched items.
		int itemSlot = p.getInventory().getHeldItemSlot();
		main.repeatCommand("execute as " +p.getName() + " at " +p.getName()+ " run playsound minecraft:entity.experience_orb.pickup master " +p.getName()+ " ~ ~ ~ 0.5 1", 2, 7);
		Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			@Override
			public void run() {
				Location loc2 = p.getLocation();
				if(p.getGameMode() == GameMode.ADVENTURE && loc2.getX() >= 300){
				main.sendCommand("execute as " +p.getName() + " at " +p.getName() + " run particle minecraft:cloud ~ ~ ~ 0 0 0 0.5 100");
				main.sendCommand("execute as " +p.getName() + " at " +p.getName() + " run particle minecraft:flame ~ ~ ~ 0 0 0 0.5 100");			
				main.sendCommand("execute as " +p.getName() + " at " +p.getName() +" run playsound minecraft:entity.ghast.shoot master @a ~ ~ ~ 1 1");
				Location loc = p.getLocation();
				p.setInvulnerable(true);
				p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,10,1000));
				if(gameFunction.ndsgodmode != true && !gameFunction.currentstatus.contains("lobby")){ loc.getWorld().createExplosion(loc, 2.0f);}
				p.setVelocity(p.getVelocity().add(new Vector(0,3,0)));
				p.setInvulnerable(false);
				ItemStack hand = p.getInventory().getItem(itemSlot);
				if(hand != null){
					if(hand.getType() != Material.AIR){
						ItemMeta im = hand.getItemMeta();
						List<String> lore = im.getLore();
						if(lore != null && !lore.isEmpty()){
							lore.set(0, "");
							im.setLore(lore);
							hand.setItemMeta(im);
						}
					}
				}		
				}
			}		
		}, 19);	
	}
}
