/*
 * Common spec saved as roguecraft-config.toml holding clear_inventory, default true; the test
 * passes false to keep the player's items.
 */
package mc.sayda.roguecraft.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class RoguecraftConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.ConfigValue<Boolean> CLEAR_INVENTORY = BUILDER.define("clear_inventory", true);
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
