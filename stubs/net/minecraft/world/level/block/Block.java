// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
	private final Item item;

	public Block(Item item) {
		this.item = item;
	}

	@Override
	public Item m_5456_() {
		return item;
	}
}
