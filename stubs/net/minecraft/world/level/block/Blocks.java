// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
	public static final Block f_50016_ = new Block(Items.f_41852_);
}
