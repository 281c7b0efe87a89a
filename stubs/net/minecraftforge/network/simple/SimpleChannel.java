// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A channel from the server to the one client here, which is connected to the server player. A
 * message sent is encoded with its registered encoder, decoded and handled on the client side.
 */
public class SimpleChannel {
	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (codecs.containsKey(messageType) || codecs.values().stream().anyMatch(codec -> codec.index() == index))
			throw new IllegalArgumentException("Message " + messageType.getName() + " or index " + index + " is already registered on " + name);
		codecs.put(messageType, new Codec<>(index, encoder, decoder, handler));
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
		if (!(target.getTarget() instanceof ServerPlayer) || Minecraft.m_91087_().f_91074_ == null)
			return;
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		codec.encoder().accept(message, buffer);
		M received = codec.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context();
		codec.handler().accept(received, () -> context);
	}
}
