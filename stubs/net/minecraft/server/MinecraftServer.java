// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.server;

public class MinecraftServer {
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}
}
