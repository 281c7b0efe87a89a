// The example start, beside the host's part: it does what the game would, and no more.
package standin;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod, puts one of its items in a hand of the server player, and lets the player die as
 * often as asked: java -cp target/classes standin.Example double_totem main 3
 */
public final class Example {
	public static void main(String[] args) {
		if (args.length != 3 || !args[1].matches("main|off") || !args[2].matches("\\d+")) {
			System.err.println("usage: standin.Example <item id of the mod> <main|off> <deaths>");
			System.exit(2);
		}
		Game game = new Game();
		String mod = game.loader.modId;
		System.out.println("Loaded mod " + mod);
		System.out.println("  items: " + ids(ForgeRegistries.ITEMS, mod));
		System.out.println("  enchantments: " + ids(ForgeRegistries.ENCHANTMENTS, mod));
		game.loader.tabContents.forEach((tab, entries) -> System.out.println("  tab " + tab + ": " + entries.stream().map(Example::name).toList()));

		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(mod, args[0]));
		if (item == null) {
			System.err.println("Unknown item id: " + args[0] + " (the mod's items: " + ids(ForgeRegistries.ITEMS, mod) + ")");
			System.exit(1);
		}
		InteractionHand hand = args[1].equals("main") ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		game.player.m_21008_(hand, new ItemStack(item));
		for (int death = 1; death <= Integer.parseInt(args[2]); death++) {
			System.out.println("Death " + death);
			game.tickServer();
			report(game, "server tick", hand);
			boolean cancelled = game.kill(game.player);
			report(game, "death " + (cancelled ? "cancelled" : "NOT cancelled"), hand);
			game.tickServer();
			game.tickClient();
			report(game, "server and client tick", hand);
		}
	}

	private static List<String> ids(IForgeRegistry<?> registry, String mod) {
		return registry.getKeys().stream().filter(key -> key.m_135827_().equals(mod)).map(ResourceLocation::toString).toList();
	}

	private static String name(ItemStack stack) {
		return String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
	}

	/**
	 * Prints the hand and the player, and what was asked of the levels and the renderer since the
	 * last report.
	 */
	private static void report(Game game, String step, InteractionHand hand) {
		ItemStack held = hand == InteractionHand.MAIN_HAND ? game.player.m_21205_() : game.player.m_21206_();
		System.out.printf("  %s: hand %s, Charges %s, damage %d; health %.0f; effects %s%n", step, name(held),
				held.m_41783_() == null ? "-" : held.m_41783_().m_128459_("Charges"), held.m_41773_(), game.player.m_21223_(), game.player.m_21220_());
		ServerLevel level = game.level;
		for (Level.Sound sound : level.sounds)
			System.out.println("    sound " + sound.sound().m_11660_() + " at (" + sound.x() + ", " + sound.y() + ", " + sound.z() + ")");
		for (ServerLevel.Particles particles : level.particles)
			System.out.println("    particles " + particles.count() + " x " + particles.type());
		level.explosions.forEach(explosion -> System.out.println("    explosion radius " + explosion.radius() + (explosion.destroysBlocks() ? ", breaking blocks" : ", leaving blocks")));
		if (!game.renderer.activations.isEmpty())
			System.out.println("    client shows activation of " + game.renderer.activations.stream().map(Example::name).collect(Collectors.joining(", ")));
		level.sounds.clear();
		level.particles.clear();
		level.explosions.clear();
		game.renderer.activations.clear();
	}
}
