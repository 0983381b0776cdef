// Stand-in.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	/**
	 * Adds itself to the server's level map, where Minecraft's server creates and maps its levels.
	 */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, server); server.levels.put(dimension, this); }
	public DimensionDataStorage m_8895_() { return dataStorage; }
}
