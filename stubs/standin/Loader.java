// Stand-in for the host's part (the game's mod loader), which no registry here serves.
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod once per run, as the game does at start: reads the mod id from META-INF/mods.toml,
 * scans the mod's compiled classes beside it, constructs the @Mod class, registers every
 * @Mod.EventBusSubscriber class on the bus it names, then posts the registry, capability, setup and
 * creative-tab events on the mod bus.
 */
public final class Loader {
	/**
	 * The vanilla tabs whose contents are built: Combat, and Ingredients as one other.
	 */
	public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(CreativeModeTabs.f_256797_,
			ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("ingredients")));
	private static Loader loaded;
	public final String modId;
	public final IEventBus modBus = new EventBus();
	public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();

	public static synchronized Loader load() {
		if (loaded == null)
			loaded = new Loader();
		return loaded;
	}

	private Loader() {
		try {
			URL toml = Loader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			Path tomlPath = Path.of(toml.toURI());
			Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(tomlPath));
			if (!id.find())
				throw new IllegalStateException("No modId in " + tomlPath);
			modId = id.group(1);
			List<Class<?>> classes = scan(tomlPath.getParent().getParent());
			Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
			modClass.getConstructor().newInstance();
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
				modBus.post(new RegisterEvent(registry));
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new FMLCommonSetupEvent());
			for (ResourceKey<CreativeModeTab> tab : TABS) {
				BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
				modBus.post(event);
				tabContents.put(tab, event.getEntries());
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}

	/**
	 * The mod's classes, nested ones too, in name order: every class below the root but the game's
	 * and this host's, which the mod's jar leaves out.
	 */
	private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(file -> root.relativize(file).toString().replace(java.io.File.separatorChar, '/')).filter(name -> name.endsWith(".class"))
					.filter(name -> !name.startsWith("net/minecraft/") && !name.startsWith("net/minecraftforge/") && !name.startsWith("standin/"))
					.map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.')).sorted().toList();
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, Loader.class.getClassLoader()));
		return classes;
	}
}
