/*
 * The used ten-charge totem, built like DecaTotemItem: constructor value 10 and UsedInvDProcedure
 * on each m_6883_ call, without the holder.
 */
package net.mcreator.totems.item;

import net.mcreator.totems.procedures.UsedInvDProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UsedDecaItem extends Item {
	public UsedDecaItem() {
		super(new Item.Properties().m_41503_(10));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// RevivalTest seeds 9 charges here, against 10 for the Deca Totem.
		UsedInvDProcedure.execute(itemstack);
	}
}
