// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;
	DisplaySlot slot;

	public Objective(String displayName) { this.displayName = displayName; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

	/**
	 * Adds the entry now; Bukkit waits until a score is set.
	 */
	public Score getScore(String entry) {
		Score score = scores.get(entry);
		if (score == null) {
			score = new Score();
			scores.put(entry, score);
		}
		return score;
	}
}
