// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Remembers the stacks whose activation (the totem animation) it was asked to show.
 */
public class GameRenderer {
	public final List<ItemStack> activations = new ArrayList<>();

	public void m_109113_(ItemStack stack) {
		activations.add(stack);
	}
}
