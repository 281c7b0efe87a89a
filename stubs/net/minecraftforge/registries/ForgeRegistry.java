// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A registry of entries by id, in the order they were registered; an id or an entry may be
 * registered once.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> registryKey;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	ForgeRegistry(ResourceKey<Registry<V>> registryKey) {
		this.registryKey = registryKey;
	}

	public ResourceKey<Registry<V>> getRegistryKey() {
		return registryKey;
	}

	@Override
	public void register(ResourceLocation key, V value) {
		if (entries.containsKey(key) || entries.containsValue(value))
			throw new IllegalStateException("Already registered in " + registryKey + ": " + key);
		entries.put(key, value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return entries.get(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : entries.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		return null;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return entries.keySet();
	}
}
