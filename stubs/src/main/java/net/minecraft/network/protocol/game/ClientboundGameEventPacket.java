// Stand-in.
package net.minecraft.network.protocol.game;


public record ClientboundGameEventPacket(Type type, float param) {
	public static final Type f_132157_ = new Type();
	public static class Type {}
}
