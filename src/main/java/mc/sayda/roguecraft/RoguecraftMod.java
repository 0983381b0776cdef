/*
 * Forge builds this class once at load. Its constructor hooks the block register to the mod event
 * bus, registers the two common config files, binds both variable classes to the packet channel,
 * and puts RoguecraftModVariables on the game event bus so that players get their capability.
 */
package mc.sayda.roguecraft;

import mc.sayda.roguecraft.configuration.Level1ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.network.RoguecraftModVariables;
import mc.sayda.roguecraft.network.RoguecraftModVariables.MapVariables;
import mc.sayda.roguecraft.network.RoguecraftModVariables.PlayerVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(RoguecraftMod.MODID)
public class RoguecraftMod {
	public static final String MODID = "roguecraft";
	/**
	 * Version "1" is sent, and each side accepts a peer only if it reports exactly "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> "1", "1"::equals, "1"::equals);

	public RoguecraftMod() {
		RoguecraftModBlocks.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RoguecraftConfigConfiguration.SPEC, "roguecraft-config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level1ConfigConfiguration.SPEC, "roguecraft-level1.toml");
		// Ids 0 and 1 choose the decoder when a packet arrives, so each must stay unique and be
		// the same on both sides.
		PACKET_HANDLER.registerMessage(0, PlayerVariables.class, PlayerVariables::write, PlayerVariables::new, PlayerVariables::handler);
		PACKET_HANDLER.registerMessage(1, MapVariables.class, MapVariables::write, MapVariables::new, MapVariables::handler);
		MinecraftForge.EVENT_BUS.register(RoguecraftModVariables.class);
	}
}
