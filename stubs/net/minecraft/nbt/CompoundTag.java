// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values. Doubles are stored as doubles and booleans as bytes (1 or 0), so a boolean reads
 * back as a number too; a missing or non-numeric value reads as 0 or false.
 */
public class CompoundTag {
	private final Map<String, Number> values = new LinkedHashMap<>();

	public double m_128459_(String key) {
		Number value = values.get(key);
		return value == null ? 0 : value.doubleValue();
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		Number value = values.get(key);
		return value != null && value.byteValue() != 0;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
