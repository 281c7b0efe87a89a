// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Matches a stack whose item is one of the ingredient's items; an ingredient of none matches only
 * an empty stack.
 */
public class Ingredient implements Predicate<ItemStack> {
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(Arrays.stream(stacks).filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList());
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		return items.isEmpty() ? stack.m_41619_() : items.contains(stack.m_41720_());
	}
}
