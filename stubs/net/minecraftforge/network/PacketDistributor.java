// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(target.get());
	}

	public static class PacketTarget {
		private final Object target;

		PacketTarget(Object target) {
			this.target = target;
		}

		public Object getTarget() {
			return target;
		}
	}
}
