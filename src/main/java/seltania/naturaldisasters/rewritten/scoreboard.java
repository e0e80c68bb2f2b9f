/*
 * Renders sidebar scoreboards from playerDataStorage: a survival ranking built from
 * scoreboardSurvivals, and a per-player stats panel with survivals, rank and coins. Each method
 * builds a fresh Scoreboard with a dummy "sbsurvivals" objective, fills it, and assigns it to one
 * player or to all online players, so nothing carries over between calls. addSurvival only
 * increments the stored count, so a display method has to run afterwards for the sidebar to show
 * the change.
 */
package seltania.naturaldisasters.rewritten;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class scoreboard {
	
	
	public static void makeSb() {
		
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();

		final Objective objective = board.registerNewObjective("sbsurvivals", "dummy", "§6Survivals");
		
		objective.setDisplayName("§6Survivals");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	
	
	}
	
	/**
	 * With a null entry, shows the full survival list to this player only. Otherwise the entry's
	 * score on the new board starts at 0, so the shown value equals change: a change of 3 shows 3
	 * whatever earlier calls did.
	 */
	public static void addScore(Player player, int change, String entry) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();

		final Objective objective = board.registerNewObjective("sbsurvivals", "dummy", "§6Survivals");
		
		objective.setDisplayName("§6Survivals");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		if(entry == null) {
			for (Map.Entry<UUID, Integer> mapEntry : playerDataStorage.scoreboardSurvivals.entrySet()) 
			{
				UUID uuid = mapEntry.getKey();
				
				String name = null;
				
				// Online players are labelled by display name, others by their cached name or
				// "unknown player". Entries with the same label share one score line, so the entry
				// that comes later in iteration overwrites it.
				if(Bukkit.getPlayer(uuid) == null) {
					if(playerDataStorage.UUIDdatabase.containsKey(uuid)) {
						name = playerDataStorage.UUIDdatabase.get(uuid);
					}
					else {
						name = "unknown player";
					}
				}
				else {
					name = Bukkit.getPlayer(uuid).getDisplayName();
				}
						
	
				Score score = objective.getScore(name);
				if(!playerDataStorage.scoreboardSurvivals.containsKey(uuid)) {
					playerDataStorage.scoreboardSurvivals.put(uuid, 0);
				}
				// The value shown comes from the map entry being iterated.
				score.setScore(mapEntry.getValue());
				
			}
			
			player.setScoreboard(board);
			return;
		}
		
		objective.setDisplayName("§6Survivals");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		Score score = objective.getScore(entry);
		int wins = score.getScore();
		int newscore = wins + change;
		
		score.setScore(newscore);
		
		player.setScoreboard(board);
		
	}
	/**
	 * Increments the stored count by one, treating a missing or null value as 0. It neither saves
	 * to disk nor refreshes any sidebar.
	 */
	public static void addSurvival(Player player) {
		UUID uuid = player.getUniqueId();
		
		if(!playerDataStorage.scoreboardSurvivals.containsKey(uuid)) {
			playerDataStorage.scoreboardSurvivals.put(uuid, 0);
		}
		
		if(playerDataStorage.scoreboardSurvivals.get(uuid) == null) {
			playerDataStorage.scoreboardSurvivals.put(uuid, 0);
		}
		
		int oldCount = playerDataStorage.scoreboardSurvivals.get(uuid);
		playerDataStorage.scoreboardSurvivals.put(uuid, oldCount + 1);
		
	}
	
	/**
	 * Uses the same label rules as addScore, but sets one shared board on every online player.
	 */
	public static void displayScoreboard() {
		
		
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();

		final Objective objective = board.registerNewObjective("sbsurvivals", "dummy", "§6Survivals");
		
		objective.setDisplayName("§6Survivals");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		
		
	
		
		
		for (Map.Entry<UUID, Integer> mapEntry : playerDataStorage.scoreboardSurvivals.entrySet()) 
		{
			UUID uuid = mapEntry.getKey();
			
			String name = null;
			
			if(Bukkit.getPlayer(uuid) == null) {
				if(playerDataStorage.UUIDdatabase.containsKey(uuid)) {
					name = playerDataStorage.UUIDdatabase.get(uuid);
				}
				else {
					name = "unknown player";
				}
			}
			else {
				name = Bukkit.getPlayer(uuid).getDisplayName();
			}
					

			Score score = objective.getScore(name);
			if(!playerDataStorage.scoreboardSurvivals.containsKey(uuid)) {
				playerDataStorage.scoreboardSurvivals.put(uuid, 0);
			}
			score.setScore(mapEntry.getValue());
			
		}
	
		for(Player p : Bukkit.getOnlinePlayers()){
			p.setScoreboard(board);
		}
	}
	/**
	 * Ranks the player by sorting all stored counts from high to low and taking the first index of
	 * the player's count, so tied players share the best rank. For example, counts 5, 3, 3, 1 give
	 * a player with 3 the position 2 of 4.
	 */
	public static void stats(Player player) {
		
		//get player position
			 //create a list of scores
		 List<Integer> rankSurvivals = new ArrayList<>(playerDataStorage.scoreboardSurvivals.values());

		 //sort it
		 Collections.sort(rankSurvivals);
		 Collections.reverse(rankSurvivals);
		 
		 //get the amount of wins for the player
		 int psurvivals = playerDataStorage.getSurvivals(player);
		 
		 //get position in list
		 int rank = rankSurvivals.indexOf(psurvivals) + 1; //indexOf method returns the index of an element in the list
		 int totalplayers = rankSurvivals.size();
		 
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();

		final Objective objective = board.registerNewObjective("sbsurvivals", "dummy", "§6Survivals");
		
		objective.setDisplayName("§6Natural Disasters");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	
		
		// Sidebar lines sort by score with the highest at the top: 15 blank, 14 name, 13 blank, 12
		// survivals, 11 position, 10 coins, 9 blank, 8 the last text line. Each blank uses a
		// different number of spaces because equal strings would be the same entry.
		Score score = objective.getScore(" ");
		
		score.setScore(13);
		
		score = objective.getScore("     ");
		
		score.setScore(15);

		score = objective.getScore("Survivals: §a" + playerDataStorage.getSurvivals(player) + " ");
		
		score.setScore(12);
		
		score = objective.getScore("Position: §a" + rank + " / " + totalplayers);
		
		score.setScore(11);
		
		score = objective.getScore("Coins: §a" + playerDataStorage.getMoney(player) + " ");
		
		score.setScore(10);
		
		score = objective.getScore("  ");
		
		score.setScore(9);
		
		score = objective.getScore("§edisasters.example ");
		
		score.setScore(8);
		
		score = objective.getScore("§6" + player.getName() + " ");
		
		score.setScore(14);
	
		player.setScoreboard(board);
	}

}
