// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * A player's 36 slots, its off hand and which slot the main hand is.
 */
public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	public ItemStack offhand = ItemStack.f_41583_;
	public int selected;
	public int timesChanged;

	public Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public void m_6596_() {
		timesChanged++;
	}
}
