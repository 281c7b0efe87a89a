/*
 * Tracks a 25-charge counter in a stack's tag: the first call seeds Charges to 25 with an
 * initialized flag, each call shows spent charges as damage, a USED_COTA stack at the full 25
 * loses one, and a held USED_COTA is swapped for a new PENTA_COTA_TOTEM while the passed stack
 * reads 25.
 */
package net.mcreator.totems.procedures;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UsedInvCProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!itemstack.m_41784_().m_128471_("initialized")) {
			itemstack.m_41784_().m_128347_("Charges", 25);
			itemstack.m_41784_().m_128379_("initialized", true);
		}
		// Durability bar shows the spent charges
		itemstack.m_41721_((int) (25 - (itemstack.m_41784_().m_128459_("Charges"))));
		// Damage is written before this step, so a new stack shows 0 on its first call and 1 on
		// the next, when Charges reads 24.
		if (itemstack.m_41720_() == TotemsModItems.USED_COTA.get() && (itemstack.m_41784_().m_128459_("Charges")) == 25) {
			itemstack.m_41784_().m_128347_("Charges", (itemstack.m_41784_().m_128459_("Charges") - 1));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_COTA.get() && (itemstack.m_41784_().m_128459_("Charges")) == 25) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(TotemsModItems.PENTA_COTA_TOTEM.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
		// Main and off hand are tested separately, so one call can swap both.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_COTA.get() && (itemstack.m_41784_().m_128459_("Charges")) == 25) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(TotemsModItems.PENTA_COTA_TOTEM.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
	}
}
