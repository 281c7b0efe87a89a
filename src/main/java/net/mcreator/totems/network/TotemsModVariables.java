/*
 * Keeps two values per player in a Forge capability and pushes them from server to client.
 * Attaching gives each Player one provider that owns one PlayerVariables; server code changes its
 * fields and calls syncPlayerVariables, which sends a snapshot message on the mod channel. The
 * client decodes it and, on its main thread, overwrites both fields on its local player's copy, so
 * a client-side TotemCooldown is replaced by the server's value at every sync. The capability type
 * and the message are registered on the mod bus during setup.
 */
package net.mcreator.totems.network;

import java.util.function.Supplier;

import net.mcreator.totems.TotemsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The per-player variables: the server raises playDoubleTotemAnim on a revival and syncs it, and
 * the client's tick handlers play the animation and arm TotemCooldown.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TotemsModVariables {
	/**
	 * Resolved from the token when the class loads; it becomes usable only once register below has
	 * run, which TotemsModTest checks through isRegistered.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Id 0 is the only message on this channel; the encoder and the buffer constructor must
		// keep the same field order, boolean then double.
		TotemsMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability, so any other living entity yields an empty lookup,
			// which RevivalBranchTest relies on for a mob.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation(TotemsMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional hands out the same object on every lookup, so a change made through one
		 * lookup is seen by every later one on that entity.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean playDoubleTotemAnim = false;
		public double TotemCooldown = 0;

		/**
		 * On the server, sends both values to the player's client.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Calls with a client player or any entity that is not a server player send nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				TotemsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final boolean playDoubleTotemAnim;
		private final double TotemCooldown;

		/**
		 * Copies the values now, so later edits to the variables do not change a message already
		 * built.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.playDoubleTotemAnim = data.playDoubleTotemAnim;
			this.TotemCooldown = data.TotemCooldown;
		}

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.playDoubleTotemAnim = buffer.readBoolean();
			this.TotemCooldown = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.playDoubleTotemAnim);
			buffer.writeDouble(message.TotemCooldown);
		}

		/**
		 * Runs on the client: copies both values into the client player's variables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// If the local player lacks the capability, the values land on a throwaway object
				// and are dropped.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.playDoubleTotemAnim = message.playDoubleTotemAnim;
				variables.TotemCooldown = message.TotemCooldown;
			});
			context.setPacketHandled(true);
		}
	}
}
