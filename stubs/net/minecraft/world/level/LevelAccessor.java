// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.level;

public interface LevelAccessor {
	boolean m_5776_();
}
