// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * A level remembers the sounds and explosions asked of it.
 */
public abstract class Level implements LevelAccessor {
	/**
	 * A sound to play: broadcast to the players near a block position, or played locally at a point.
	 */
	public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch, boolean local) {
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	private final boolean clientSide;
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new Sound(sound, source, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, volume, pitch, false));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new Sound(sound, source, x, y, z, volume, pitch, true));
	}

	/**
	 * Only an explosion with no interaction leaves the blocks standing.
	 */
	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
		explosions.add(explosion);
		return explosion;
	}
}
