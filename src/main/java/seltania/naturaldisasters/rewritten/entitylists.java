/*
 * Shared static list of entities, iterated by every2TickEvent each run.
 */
package seltania.naturaldisasters.rewritten;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class entitylists {
    public static List<Entity> entitiesInTornado = new ArrayList<>();

}
