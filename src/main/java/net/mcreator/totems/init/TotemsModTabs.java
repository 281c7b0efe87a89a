/*
 * On the mod event bus, listens for creative tab building and appends the four unused totem items
 * to the single vanilla tab whose key is CreativeModeTabs.f_256797_. No used items are added to
 * any tab here.
 */
package net.mcreator.totems.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TotemsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "totems");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Keys are compared with ==, so only that exact key object matches.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(TotemsModItems.DOUBLE_TOTEM.get());
			tabData.m_246326_(TotemsModItems.PENTA_TOTEM.get());
			tabData.m_246326_(TotemsModItems.DECA_TOTEM.get());
			tabData.m_246326_(TotemsModItems.PENTA_COTA_TOTEM.get());
		}
	}
}
