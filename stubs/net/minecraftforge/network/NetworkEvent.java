// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
	/**
	 * The context a message is handled in; the work it is given runs at once, on the receiving
	 * side's thread.
	 */
	public static class Context {
		private boolean packetHandled;

		public CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
