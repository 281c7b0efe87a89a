// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/**
	 * The game's bus: ticks, deaths, capability attachment.
	 */
	public static final IEventBus EVENT_BUS = new EventBus();
}
