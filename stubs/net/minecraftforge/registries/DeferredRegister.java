// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Entries named now and created when the registry event reaches the bus this is attached to.
 */
public class DeferredRegister<T> {
	private final ForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
		return new DeferredRegister<>((ForgeRegistry<T>) registry, modid);
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
		return new DeferredRegister<>(ForgeRegistries.byKey(key), modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
		entries.put((RegistryObject<T>) object, supplier);
		return object;
	}

	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> {
			if (event.getRegistry() != registry)
				return;
			entries.forEach((object, supplier) -> {
				T value = supplier.get();
				registry.register(object.getId(), value);
				object.fill(value);
			});
		});
	}
}
