// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.network;

import java.util.Arrays;

/**
 * A growing byte buffer, read from the start in the order it was written.
 */
public class FriendlyByteBuf {
	private byte[] bytes = new byte[16];
	private int writerIndex;
	private int readerIndex;

	public FriendlyByteBuf writeBoolean(boolean value) {
		return writeLong(value ? 1 : 0, 1);
	}

	public boolean readBoolean() {
		return readLong(1) != 0;
	}

	public FriendlyByteBuf writeDouble(double value) {
		return writeLong(Double.doubleToLongBits(value), 8);
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong(8));
	}

	private FriendlyByteBuf writeLong(long value, int size) {
		if (writerIndex + size > bytes.length)
			bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
		for (int i = size - 1; i >= 0; i--)
			bytes[writerIndex++] = (byte) (value >>> (8 * i));
		return this;
	}

	private long readLong(int size) {
		if (readerIndex + size > writerIndex)
			throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + size + ") exceeds writerIndex(" + writerIndex + ")");
		long value = 0;
		for (int i = 0; i < size; i++)
			value = (value << 8) | (bytes[readerIndex++] & 0xFF);
		return value;
	}
}
