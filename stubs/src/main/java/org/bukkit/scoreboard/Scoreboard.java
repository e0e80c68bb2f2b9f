// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Name and criteria are ignored; Bukkit rejects a name already registered.
	 */
	public Objective registerNewObjective(String name, String criteria, String displayName) {
		Objective objective = new Objective(displayName);
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.slot == slot) {
				return o;
			}
		}
		return null;
	}

	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (Objective o : objectives) {
			entries.addAll(o.scores.keySet());
		}
		return entries;
	}
}
