// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A living entity with health, effects and two hands.
 */
public class LivingEntity extends Entity {
	private float health;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;

	public LivingEntity(Level level) {
		super(level);
		this.health = m_21233_();
	}

	public float m_21233_() {
		return 20;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public ItemStack m_21206_() {
		return offHand;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	/**
	 * An effect already present is replaced only by a stronger one, or by an equal one that lasts
	 * longer. Returns whether anything changed.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance present = effects.get(effect.m_19544_());
		if (present != null && (effect.m_19564_() < present.m_19564_() || effect.m_19564_() == present.m_19564_() && effect.m_19557_() <= present.m_19557_()))
			return false;
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21219_() {
		boolean any = !effects.isEmpty();
		effects.clear();
		return any;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}
}
