// Stand-in.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
	private final Queue<Double> values = new ArrayDeque<>();
	public FriendlyByteBuf writeDouble(double value) { values.add(value); return this; }
	/**
	 * Reading when empty throws NoSuchElementException, where Netty's buffer throws
	 * IndexOutOfBoundsException.
	 */
	public double readDouble() { return values.remove(); }
}
