// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus after the registries are filled.
 */
public class FMLCommonSetupEvent extends Event {
}
