// Stand-in.
package net.minecraft.world.scores;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.scores.criteria.*;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();
	private final Map<String, Map<Objective, Score>> scores = new HashMap<>();
	public Objective m_83477_(String name) { return objectives.get(name); }
	public Score m_83471_(String player, Objective objective) { return scores.computeIfAbsent(player, name -> new HashMap<>()).computeIfAbsent(objective, key -> new Score()); }
	/**
	 * Returns the existing objective when the name repeats; the game throws instead.
	 */
	public Objective m_83436_(String name, ObjectiveCriteria criteria, TextComponent displayName, ObjectiveCriteria.RenderType renderType) { return objectives.computeIfAbsent(name, Objective::new); }
}
