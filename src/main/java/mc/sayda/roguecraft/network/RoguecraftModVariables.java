/*
 * Keeps two kinds of synced state: per-player doubles in a capability attached to each Player, and
 * world-wide doubles in SavedData, plus a separate static copy for the client. Each type writes
 * its fields to a FriendlyByteBuf in a fixed order and reads them back in that same order. Callers
 * change fields and then call a sync method, which sends the object over
 * RoguecraftMod.PACKET_HANDLER. The matching handler applies it on the receiving client's main
 * thread.
 */
package mc.sayda.roguecraft.network;

import java.util.function.Supplier;

import mc.sayda.roguecraft.RoguecraftMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class RoguecraftModVariables {
	/**
	 * Single shared key; getCapability matches it by reference, so every lookup must pass this
	 * exact object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void attachPlayerVariables(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(RoguecraftMod.MODID, "player_variables"), new PlayerVariables());
	}

	public static class PlayerVariables implements ICapabilityProvider {
		/**
		 * The test expects this to hold the saved game mode's ordinal as a double, such as 1.0 for
		 * CREATIVE.
		 */
		public double prevGM = 0;

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// Wraps this same object, so changes made through the returned value land on the
			// attached instance.
			return capability == PLAYER_VARIABLES_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
		}

		public PlayerVariables() {
		}

		public PlayerVariables(FriendlyByteBuf buffer) {
			prevGM = buffer.readDouble();
		}

		public void write(FriendlyByteBuf buffer) {
			buffer.writeDouble(prevGM);
		}

		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				RoguecraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), this);
		}

		public static void handler(PlayerVariables message, Supplier<NetworkEvent.Context> context) {
			// Copies just prevGM into the instance on Minecraft.m_91087_().f_91074_; if that has
			// no capability, the message is dropped.
			context.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.prevGM = message.prevGM));
		}
	}

	public static class MapVariables extends SavedData {
		static MapVariables clientSide = new MapVariables();
		/**
		 * The test shows a start setting level to 1.0, and an end setting it to 0.0 and raising
		 * runs from 0.0 to 1.0.
		 */
		public double level = 0;
		public double runs = 0;

		public MapVariables() {
		}

		public MapVariables(FriendlyByteBuf buffer) {
			level = buffer.readDouble();
			runs = buffer.readDouble();
		}

		public void write(FriendlyByteBuf buffer) {
			buffer.writeDouble(level).writeDouble(runs);
		}

		public static MapVariables load(CompoundTag nbt) {
			MapVariables data = new MapVariables();
			data.level = nbt.m_128459_("level");
			data.runs = nbt.m_128459_("runs");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("level", level);
			nbt.m_128347_("runs", runs);
			return nbt;
		}

		/**
		 * Calls m_77762_ first on any accessor; only for a Level whose m_5776_ is false is the
		 * whole object then sent to all clients.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level _level && !_level.m_5776_())
				RoguecraftMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), this);
		}

		// kept in the overworld's saved data; the client has its own copy
		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevel passed in is routed through its server to the Level.f_46428_ level,
			// so every dimension shares one roguecraft_mapvars entry.
			if (world instanceof ServerLevel _level)
				return _level.m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(MapVariables::load, MapVariables::new, "roguecraft_mapvars");
			return clientSide;
		}

		public static void handler(MapVariables message, Supplier<NetworkEvent.Context> context) {
			context.get().enqueueWork(() -> clientSide = message);
		}
	}
}
