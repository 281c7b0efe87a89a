// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/**
 * The server's level, which also remembers the particles it was asked to send.
 */
public class ServerLevel extends Level {
	public record Particles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}

	public final List<Particles> particles = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Particles(type, x, y, z, count, dx, dy, dz, speed));
	}
}
