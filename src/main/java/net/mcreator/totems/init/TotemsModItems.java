/*
 * Declares the deferred item register for the totems namespace and its eight entries: four totems
 * and one used counterpart for each. A supplier runs only when the register fires, so no
 * RegistryObject here may have get() called on it before then. The enchantment, the creative tab
 * code and the death procedure all reach the item instances through get().
 */
package net.mcreator.totems.init;

import net.mcreator.totems.item.DecaTotemItem;
import net.mcreator.totems.item.DoubleTotemItem;
import net.mcreator.totems.item.PentaCotaTotemItem;
import net.mcreator.totems.item.PentaTotemItem;
import net.mcreator.totems.item.UsedCotaItem;
import net.mcreator.totems.item.UsedDecaItem;
import net.mcreator.totems.item.UsedDoubleItem;
import net.mcreator.totems.item.UsedPentaItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TotemsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "totems");
	public static final RegistryObject<Item> DOUBLE_TOTEM = TotemsModItems.REGISTRY.register("double_totem", () -> new DoubleTotemItem());
	public static final RegistryObject<Item> PENTA_TOTEM = TotemsModItems.REGISTRY.register("penta_totem", () -> new PentaTotemItem());
	/**
	 * The used_ ids are separate items: the procedure compares held stacks against USED_DECA.get()
	 * with ==, which is a different object from DECA_TOTEM.get().
	 */
	public static final RegistryObject<Item> USED_DOUBLE = TotemsModItems.REGISTRY.register("used_double", () -> new UsedDoubleItem());
	public static final RegistryObject<Item> USED_PENTA = TotemsModItems.REGISTRY.register("used_penta", () -> new UsedPentaItem());
	public static final RegistryObject<Item> DECA_TOTEM = TotemsModItems.REGISTRY.register("deca_totem", () -> new DecaTotemItem());
	public static final RegistryObject<Item> USED_DECA = TotemsModItems.REGISTRY.register("used_deca", () -> new UsedDecaItem());
	public static final RegistryObject<Item> PENTA_COTA_TOTEM = TotemsModItems.REGISTRY.register("penta_cota_totem", () -> new PentaCotaTotemItem());
	public static final RegistryObject<Item> USED_COTA = TotemsModItems.REGISTRY.register("used_cota", () -> new UsedCotaItem());
}
