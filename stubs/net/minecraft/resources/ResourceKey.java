// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

/**
 * A registry's key and an entry's location within it. Keys are interned, so equal keys are the same
 * object and compare with ==.
 */
public class ResourceKey<T> {
	private static final Map<String, ResourceKey<?>> INTERNED = new HashMap<>();
	private final ResourceLocation registry;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	private static synchronized <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation location) {
		return (ResourceKey<T>) INTERNED.computeIfAbsent(registry + "/" + location, name -> new ResourceKey<>(registry, location));
	}

	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return intern(registry.location, location);
	}

	public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
		return intern(new ResourceLocation("root"), location);
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + location + "]";
	}
}
