// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	/**
	 * Only an event whose class is marked @Cancelable can be cancelled.
	 */
	public boolean isCancelable() {
		return getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
		canceled = cancel;
	}
}
