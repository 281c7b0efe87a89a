package net.mcreator.totems;

import net.mcreator.totems.init.TotemsModEnchantments;
import net.mcreator.totems.init.TotemsModItems;
import net.mcreator.totems.init.TotemsModTabs;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod class that the game constructs: it attaches the registers to the mod bus.
 */
@Mod("totems")
public class TotemsMod {
	public static final String MODID = "totems";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel that the player-variables sync message travels on.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);

	public TotemsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TotemsModItems.REGISTRY.register(bus);
		TotemsModEnchantments.REGISTRY.register(bus);
		TotemsModTabs.REGISTRY.register(bus);
	}
}
