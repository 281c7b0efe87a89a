// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A value made on first use, or none.
 */
public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T resolve() {
		if (value == null && supplier != null)
			value = supplier.get();
		return value;
	}

	public boolean isPresent() {
		return resolve() != null;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		T resolved = resolve();
		if (resolved != null)
			consumer.accept(resolved);
	}

	public T orElse(T other) {
		T resolved = resolve();
		return resolved != null ? resolved : other;
	}
}
