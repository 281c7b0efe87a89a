// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private int damage;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this.item = item == null ? null : item.m_5456_();
		this.count = 1;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	/**
	 * The item, air when the stack is empty.
	 */
	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	/**
	 * The tag, created when absent.
	 */
	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		this.damage = Math.max(0, damage);
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}
}
