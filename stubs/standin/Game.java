// Stand-in for the host's part (the running game), which no registry here serves.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * A new world with the mod loaded: a server with its level and a player on it, and the client with
 * its own level and player, whose renderer is the client's.
 */
public final class Game {
	public final Loader loader = Loader.load();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = new ServerLevel();
	public final ServerPlayer player = new ServerPlayer(server, level);
	public final ClientLevel clientLevel = new ClientLevel();
	public final Player clientPlayer = new Player(clientLevel);
	public final GameRenderer renderer = new GameRenderer();

	public Game() {
		Minecraft.m_91087_().f_91074_ = clientPlayer;
		Minecraft.m_91087_().f_91063_ = renderer;
	}

	/**
	 * One tick of a player: PlayerTickEvent START, the inventory tick of each stack it carries,
	 * PlayerTickEvent END.
	 */
	public void tick(Player player) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		Inventory inventory = player.m_150109_();
		for (int slot = 0; slot < inventory.items.length; slot++)
			tickStack(player, inventory.items[slot], slot, slot == inventory.selected);
		tickStack(player, inventory.offhand, 0, false);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	private static void tickStack(Player player, ItemStack stack, int slot, boolean selected) {
		if (!stack.m_41619_())
			stack.m_41720_().m_6883_(stack, player.m_9236_(), player, slot, selected);
	}

	/**
	 * Ticks the server player, then gives the client player copies of its stacks, as the game's
	 * inventory sync does.
	 */
	public void tickServer() {
		tick(player);
		Inventory from = player.m_150109_();
		Inventory to = clientPlayer.m_150109_();
		for (int slot = 0; slot < from.items.length; slot++)
			to.items[slot] = from.items[slot].m_41777_();
		to.offhand = from.offhand.m_41777_();
		to.selected = from.selected;
	}

	public void tickClient() {
		tick(clientPlayer);
	}

	/**
	 * A fatal blow, as the game deals it: the entity's health drops to 0, then LivingDeathEvent is
	 * posted on the Forge bus. It stays dead unless a listener cancels the event and heals it.
	 * Returns whether the death was cancelled.
	 */
	public boolean kill(LivingEntity entity) {
		entity.m_21153_(0);
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity));
	}
}
