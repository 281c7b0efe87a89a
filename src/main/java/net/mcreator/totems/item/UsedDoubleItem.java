/*
 * The used two-charge totem: the constructor passes 2, and each m_6883_ call runs the base
 * behaviour, then UsedInvProcedure on the stack alone.
 */
package net.mcreator.totems.item;

import net.mcreator.totems.procedures.UsedInvProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UsedDoubleItem extends Item {
	public UsedDoubleItem() {
		super(new Item.Properties().m_41503_(2));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// After the Double Totem's first revival this form carries the last charge, 1 in
		// RevivalTest.
		UsedInvProcedure.execute(itemstack);
	}
}
