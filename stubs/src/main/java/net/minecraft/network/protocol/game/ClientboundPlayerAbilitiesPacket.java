// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.player.*;

/**
 * Keeps the Abilities object itself, where Minecraft's packet copies its flags when built.
 */
public record ClientboundPlayerAbilitiesPacket(Abilities abilities) {}
