// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public final MinecraftServer f_8924_;
	private ResourceKey<Level> respawnDimension = Level.f_46428_;
	private BlockPos respawnPosition;
	public ServerPlayer(ServerLevel level, GameProfile gameProfile) { super(level, gameProfile); f_8924_ = level.m_142572_(); }
	public void m_143403_(GameType gameType) { f_8941_.gameType = gameType; }
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { f_19853_ = level; f_8906_.m_9774_(x, y, z, yRot, xRot); }
	public ResourceKey<Level> m_8963_() { return respawnDimension; }
	public BlockPos m_8961_() { return respawnPosition; }
	/**
	 * Ignores angle, forced and message, which the game stores or announces.
	 */
	public void m_9158_(ResourceKey<Level> dimension, BlockPos position, float angle, boolean forced, boolean message) { respawnDimension = dimension; respawnPosition = position; }
}
