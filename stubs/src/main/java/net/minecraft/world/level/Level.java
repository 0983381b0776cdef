// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.scores.*;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("minecraft:dimension", "minecraft:overworld");
	private final ResourceKey<Level> dimension;
	private final MinecraftServer server;
	private final LevelData levelData = new LevelData();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	// a client's level has no server
	public Level(ResourceKey<Level> dimension, MinecraftServer server) { this.dimension = dimension; this.server = server; }
	public boolean m_5776_() { return server == null; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public LevelData m_6106_() { return levelData; }
	public MinecraftServer m_142572_() { return server; }
	/**
	 * Throws on a level without a server, unlike the game, where client levels keep their own
	 * scoreboard.
	 */
	public Scoreboard m_6188_() { return server.m_129896_(); }
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }
	public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
}
