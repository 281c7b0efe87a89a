// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
	private final String name;

	public SimpleParticleType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
