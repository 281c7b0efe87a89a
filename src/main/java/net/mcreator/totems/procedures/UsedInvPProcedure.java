/*
 * On the first call writes 5 Charges and an initialized flag; each call then sets damage to 5
 * minus Charges, so 3 left gives 2, and a USED_PENTA stack at 5 drops to 4.
 */
package net.mcreator.totems.procedures;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.item.ItemStack;

public class UsedInvPProcedure {
	public static void execute(ItemStack itemstack) {
		if (!itemstack.m_41784_().m_128471_("initialized")) {
			itemstack.m_41784_().m_128347_("Charges", 5);
			itemstack.m_41784_().m_128379_("initialized", true);
		}
		// Durability bar shows the spent charges
		itemstack.m_41721_((int) (5 - (itemstack.m_41784_().m_128459_("Charges"))));
		if (itemstack.m_41720_() == TotemsModItems.USED_PENTA.get() && (itemstack.m_41784_().m_128459_("Charges")) == 5) {
			itemstack.m_41784_().m_128347_("Charges", (itemstack.m_41784_().m_128459_("Charges") - 1));
		}
	}
}
