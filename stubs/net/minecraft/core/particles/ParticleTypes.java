// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123767_ = new SimpleParticleType("minecraft:totem_of_undying");
}
