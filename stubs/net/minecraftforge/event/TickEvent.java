// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	public enum Phase {
		START, END
	}

	public final Phase phase;

	public TickEvent(Phase phase) {
		this.phase = phase;
	}

	/**
	 * Posted for a player at the start and at the end of its tick, on the side it lives on.
	 */
	public static class PlayerTickEvent extends TickEvent {
		public final Player player;

		public PlayerTickEvent(Phase phase, Player player) {
			super(phase);
			this.player = player;
		}
	}
}
