/*
 * Common spec saved as roguecraft-level1.toml; fields initialise top to bottom, so ROOM is defined
 * on BUILDER before SPEC is built.
 */
package mc.sayda.roguecraft.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class Level1ConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	// the id of the room functions, before "_0"
	public static final ForgeConfigSpec.ConfigValue<String> ROOM = BUILDER.define("room", "roguecraft:room");
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
