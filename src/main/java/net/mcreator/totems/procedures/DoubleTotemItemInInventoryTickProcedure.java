/*
 * Sets up a double-totem stack's Charges tag on first call, mirrors spent charges into the stack's
 * damage value, and replaces a held double totem that has exactly one charge left with a single
 * USED_DOUBLE stack.
 */
package net.mcreator.totems.procedures;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DoubleTotemItemInInventoryTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The initialized flag makes the default of 2 apply only once per stack, so charges
		// lowered elsewhere are not refilled; the damage write below then maps Charges 2, 1, 0 to
		// damage 0, 1, 2.
		if (!(itemstack.m_41784_().m_128471_("initialized"))) {
			itemstack.m_41784_().m_128347_("Charges", 2);
			itemstack.m_41784_().m_128379_("initialized", true);
		}
		// The damage value shows how many charges have been spent
		itemstack.m_41721_((int) (2 - (itemstack.m_41784_().m_128459_("Charges"))));
		// Initialisation and the damage write above run for any stack passed in; only from here
		// does the item type matter.
		if (itemstack.m_41720_() == TotemsModItems.DOUBLE_TOTEM.get()) {
			// The hand stacks are checked, not itemstack, so this swap depends on what is held.
			// Charges must equal exactly 1: a stack at 0 is not swapped here.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DOUBLE_TOTEM.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) == 1) {
				if (entity instanceof LivingEntity _entity) {
					// The replacement is a new single USED_DOUBLE stack, so the held stack and its
					// Charges tag are replaced with it.
					ItemStack _setstack = new ItemStack(TotemsModItems.USED_DOUBLE.get());
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player) {
						_player.m_150109_().m_6596_();
					}
				}
			}
			// This is the same swap for the off hand. Each hand's own charges decide its swap, so
			// a fresh totem in the other hand stays as it is.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DOUBLE_TOTEM.get()
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) == 1) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(TotemsModItems.USED_DOUBLE.get());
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
