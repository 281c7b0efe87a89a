/*
 * A 25-charge totem whose m_6883_ hook runs the base behaviour, then UsedInvCProcedure with the
 * holder, the same path Used Cota takes.
 */
package net.mcreator.totems.item;

import net.mcreator.totems.procedures.UsedInvCProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PentaCotaTotemItem extends Item {
	public PentaCotaTotemItem() {
		super(new Item.Properties().m_41503_(25));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// With the holder passed in, a Penta Cota stack in the inventory can take the place of a
		// held Used Cota, as RevivalBranchTest checks.
		UsedInvCProcedure.execute(entity, itemstack);
	}
}
