// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One player's progress in one advancement: done when every criterion is granted.
 */
public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> granted = new LinkedHashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	public boolean m_8193_() {
		return granted.containsAll(advancement.criteria());
	}

	/**
	 * A new list, so it may be iterated while criteria are granted.
	 */
	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>(advancement.criteria());
		remaining.removeAll(granted);
		return remaining;
	}

	public boolean m_8196_(String criterion) {
		return advancement.criteria().contains(criterion) && granted.add(criterion);
	}
}
