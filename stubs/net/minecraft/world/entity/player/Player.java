// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A player, whose hands are its inventory's selected slot and off-hand slot.
 */
public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();

	public Player(Level level) {
		super(level);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.items[inventory.selected];
	}

	@Override
	public ItemStack m_21206_() {
		return inventory.offhand;
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items[inventory.selected] = stack;
		else
			inventory.offhand = stack;
	}
}
