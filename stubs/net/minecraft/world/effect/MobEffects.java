// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect("speed");
	public static final MobEffect f_19600_ = new MobEffect("strength");
	public static final MobEffect f_19605_ = new MobEffect("regeneration");
	public static final MobEffect f_19606_ = new MobEffect("resistance");
	public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
	public static final MobEffect f_19617_ = new MobEffect("absorption");
}
