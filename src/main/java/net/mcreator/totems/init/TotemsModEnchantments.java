/*
 * Holds the deferred enchantment register for the totems namespace, with one entry, safeguarding.
 */
package net.mcreator.totems.init;

import net.mcreator.totems.enchantment.SafeguardingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TotemsModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "totems");
	/**
	 * Called with no arguments, the varargs constructor receives an empty slot array.
	 */
	public static final RegistryObject<Enchantment> SAFEGUARDING = TotemsModEnchantments.REGISTRY.register("safeguarding", () -> new SafeguardingEnchantment());
}
