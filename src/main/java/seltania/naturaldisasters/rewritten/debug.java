/*
 * Rebuilds the hat shop display. It first removes every zombie from each online player's world. It
 * then summons one silent, immobile, invulnerable zombie per hat, wearing an iron hoe with that
 * hat's custom model data, plus a sign showing the hat's name and price.
 */
package seltania.naturaldisasters.rewritten;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class debug {
	public static void updateHatshop(){
     
        for(Player p : Bukkit.getOnlinePlayers())
        {
        	for(Entity en : p.getWorld().getEntities())
            {
                if(en instanceof Player)
                    continue;  
                else{
               // Only zombies are removed, so hat displays left from an earlier run are cleared
               // before the new ones are summoned.
               if(en.getType().equals(EntityType.ZOMBIE)){en.remove();}
                }
            }
        }

    int startingX = 50;
    int startingZ = -7;
	Bukkit.broadcastMessage("updating hatshop");
	// Runs for i from 0 to hats.amount inclusive, so hats.price and hats.hatname must each hold
	// amount + 1 entries.
	for(int i=0;i<=hats.amount;i++){
		int rotation = 0;
		// Model data starts at 1, so hat 0 wears model 1.
		int custommodeldata = i + 1;
		// Hats fill two facing rows in pairs. Even i stand at x 50 with their sign at 49; odd i
		// stand at x 39 with their sign at 40. Each pair moves 3 blocks along z; for example, i =
		// 5 gives z = -7 + 3*2 = -1.
		int newZ = startingZ + (3 * (i/2));
		int signZ = newZ;
		int newX;int signX;int signrotation;
		if(i % 2 == 0){
			newX = startingX;
			signX = 49;
			rotation = 90;
			signrotation = 4;
		}
		else{
			rotation = -90;
			newX = 39;
			signX = 40;
			signrotation = 12;
		}
String entityzombie = "summon minecraft:zombie " + newX + " " + 4 + " " + newZ + " {Brain: {memories: {}}, HurtByTimestamp: 0, Attributes: [{Base: 20.0d, Name: \"generic.maxHealth\"}, {Base: 0.0d, Name: \"generic.knockbackResistance\"}, {Base: 0.23000000417232513d, Name: \"generic.movementSpeed\"}, {Base: 2.0d, Name: \"generic.armor\"}, {Base: 0.0d, Name: \"generic.armorToughness\"}, {Base: 35.0d, Name: \"generic.followRange\"}, {Base: 0.0d, Name: \"generic.attackKnockback\"}, {Base: 3.0d, Name: \"generic.attackDamage\"}, {Base: 0.038334602511271854d, Name: \"zombie.spawnReinforcements\"}], Invulnerable: 1b, FallFlying: 0b, PortalCooldown: 0, AbsorptionAmount: 0.0f, InWaterTime: -1, FallDistance: 0.0f, DeathTime: 0s, HandDropChances: [0.085f, 0.085f], PersistenceRequired: 1b, Spigot.ticksLived: 12911710, Motion: [0.0d, 0.0d, 0.0d], Health: 20.0f, Bukkit.updateLevel: 2, Silent: 1b, LeftHanded: 0b, Air: 300s, OnGround: 0b, Dimension: 0, NoAI: 1b, Rotation: [" + rotation + ".0f, 0.0f], HandItems: [{}, {}], ArmorDropChances: [0.085f, 0.085f, 0.085f, 0.085f], CustomName: '{\"text\":\"hat2\"}', Pos: [39.48d, 4.0d, -6.48d], CanBreakDoors: 0b, Fire: 0s, ArmorItems: [{}, {}, {}, {id: \"minecraft:iron_hoe\", Count: 1b, tag: {CustomModelData: " + custommodeldata + ", Damage: 0}}], CanPickUpLoot: 0b, HurtTime: 0s,DrownedConversionTime: -1}";
String summonSign = "setblock " + signX + " 4 " + signZ + " oak_sign[rotation=" + signrotation +"]{Color: \"black\", x: 49, Text4: '{\"text\":\"\"}', y: 4, Text3: '{\"extra\":[{\"text\":\"" + hats.price[i] + "\"}],\"text\":\"\"}', z: -7, Text2: '{\"extra\":[{\"text\":\"" + hats.hatname[i] + "\"}],\"text\":\"\"}', id: \"minecraft:sign\", Text1: '{\"extra\":[{\"text\":\"[NDHATS]\"}],\"text\":\"\"}'} destroy";
main.sendCommand(entityzombie);
main.sendCommand(summonSign);
}}
}
