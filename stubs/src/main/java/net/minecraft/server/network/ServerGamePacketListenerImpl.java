// Stand-in.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	public final List<Object> sent = new ArrayList<>();
	public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
	public void m_9774_(double x, double y, double z, float yRot, float xRot) { player.m_6021_(x, y, z); }
	/**
	 * Collects packets in a list instead of sending them.
	 */
	public void m_141995_(Object packet) { sent.add(packet); }
}
