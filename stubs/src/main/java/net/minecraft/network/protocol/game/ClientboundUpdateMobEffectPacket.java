// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.effect.*;

/**
 * Keeps the effect instance itself, where Minecraft's packet copies its fields when built.
 */
public record ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect) {}
