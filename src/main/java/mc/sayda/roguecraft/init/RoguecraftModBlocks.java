/*
 * Defers creating the one block, room_active, until the register, attached to the mod event bus,
 * sees the block registry event; ROOM_ACTIVE can't be read before then.
 */
package mc.sayda.roguecraft.init;

import mc.sayda.roguecraft.RoguecraftMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RoguecraftModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, RoguecraftMod.MODID);
	public static final RegistryObject<Block> ROOM_ACTIVE = REGISTRY.register("room_active", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
}
