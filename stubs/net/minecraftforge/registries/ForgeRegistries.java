// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The game's registries, with the vanilla entries that the mod names already in them.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = create("item");
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = create("enchantment");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
	static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
	/**
	 * Every registry, in the order the registry event goes through them.
	 */
	public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENCHANTMENTS, SOUND_EVENTS, CREATIVE_MODE_TABS);

	static {
		ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
		ITEMS.register(new ResourceLocation("totem_of_undying"), Items.f_42747_);
		SOUND_EVENTS.register(new ResourceLocation("item.totem.use"), new SoundEvent(new ResourceLocation("item.totem.use")));
	}

	private static <V> IForgeRegistry<V> create(String name) {
		return new ForgeRegistry<V>(ResourceKey.m_135788_(new ResourceLocation(name)));
	}

	@SuppressWarnings("unchecked")
	static <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
		for (IForgeRegistry<?> registry : ALL)
			if ((Object) ((ForgeRegistry<?>) registry).getRegistryKey() == key)
				return (ForgeRegistry<V>) registry;
		throw new IllegalArgumentException("No registry " + key);
	}
}
