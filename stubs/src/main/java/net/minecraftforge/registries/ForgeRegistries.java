// Stand-in.
package net.minecraftforge.registries;

import net.minecraft.world.level.block.*;

public class ForgeRegistries {
	/**
	 * A Class here, where Forge holds the block registry.
	 */
	public static final Class<Block> BLOCKS = Block.class;
}
