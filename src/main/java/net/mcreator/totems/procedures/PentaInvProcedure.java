/*
 * Sets up a penta-totem stack's Charges tag at 5 on first call, writes spent charges into its
 * damage value, and replaces a held penta totem whose Charges is exactly 4 with a single
 * USED_PENTA stack.
 */
package net.mcreator.totems.procedures;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PentaInvProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The initialized flag keeps the default of 5 from being applied again; the damage write
		// below then maps Charges 5 to 0 and 4 to 1.
		if (!(itemstack.m_41784_().m_128471_("initialized"))) {
			itemstack.m_41784_().m_128347_("Charges", 5);
			itemstack.m_41784_().m_128379_("initialized", true);
		}
		// The damage value shows how many charges have been spent
		itemstack.m_41721_((int) (5 - (itemstack.m_41784_().m_128459_("Charges"))));
		// Initialisation and the damage write above run for any stack passed in; only the hand
		// swaps depend on the item type.
		if (itemstack.m_41720_() == TotemsModItems.PENTA_TOTEM.get()) {
			// The swap happens once Charges is exactly 4, after one charge is spent; the held
			// stack is replaced by a new USED_PENTA stack, so its tags are not kept.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) == 4) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(TotemsModItems.USED_PENTA.get());
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player) {
						_player.m_150109_().m_6596_();
					}
				}
			}
			// The off hand is checked on its own charges, so a penta totem at 5 in either hand is
			// left alone.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) == 4) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(TotemsModItems.USED_PENTA.get());
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player) {
						_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
