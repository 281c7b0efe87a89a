// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.client;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;

/**
 * The client: its renderer and its player, which the host sets when it makes a world.
 */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public GameRenderer f_91063_ = new GameRenderer();
	public Player f_91074_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
