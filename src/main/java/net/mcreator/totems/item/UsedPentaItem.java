/*
 * The used five-charge totem: the constructor passes 5, and each m_6883_ call runs the base
 * behaviour, then UsedInvPProcedure on the stack alone.
 */
package net.mcreator.totems.item;

import net.mcreator.totems.procedures.UsedInvPProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UsedPentaItem extends Item {
	public UsedPentaItem() {
		super(new Item.Properties().m_41503_(5));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// RevivalTest expects this form to hold 4 charges after the fresh Penta Totem's first
		// revival.
		UsedInvPProcedure.execute(itemstack);
	}
}
