// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/**
 * The client's copy of the level.
 */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}
}
