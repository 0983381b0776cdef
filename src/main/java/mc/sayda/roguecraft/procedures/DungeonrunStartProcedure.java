/*
 * Starts a dungeon run for one entity. It moves the entity to 1, 120, 1 and records the current
 * game mode as a prevGM code, which DungeonrunEndProcedure later reads back. It then switches a
 * server player to adventure, resets health, food and effects, and clears the inventory when
 * CLEAR_INVENTORY is set. Only while the shared level is 0 does it build the first room and wipe
 * the dungeon, mark the room block and set the level to 1. A second start call therefore skips the
 * setup until DungeonrunEndProcedure puts the level back to 0.
 */
package mc.sayda.roguecraft.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.roguecraft.configuration.Level1ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class DungeonrunStartProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The position is set on the entity and, for a server player, also sent through its
		// connection with the current rotation kept, so the client moves too.
		entity.m_6021_(1, 120, 1);
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.f_8906_.m_9774_(1, 120, 1, entity.m_146908_(), entity.m_146909_());
		{
			int _index = 0;
			while (_index < 20) {
				entity.m_20256_(new Vec3(0, 0, 0));
				_index++;
			}
		}
		// remember the current game mode so it can be restored when the run ends
		if (new Object() {
			// On the server the mode is read from the player's f_8941_. On a client level it is
			// looked up in the client's player info by profile id, and a missing entry counts as
			// no match.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			// The code is written only if the capability is present; otherwise prevGM keeps
			// whatever it held before. syncPlayerVariables pushes the change right away.
			entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevGM = 1;
				capability.syncPlayerVariables(entity);
			});
		} else if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevGM = 2;
				capability.syncPlayerVariables(entity);
			});
		} else if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevGM = 3;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// Survival, and any mode not matched above, is stored as 0, which
			// DungeonrunEndProcedure turns back into survival.
			entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevGM = 0;
				capability.syncPlayerVariables(entity);
			});
		}
		// The mode is switched only after it has been recorded, since recording reads the mode the
		// player had before the run.
		if (entity instanceof ServerPlayer _player)
			_player.m_143403_(GameType.ADVENTURE);
		// Health is set to the value m_21233_() returns for the same entity; the -1 branch cannot
		// be taken inside this instanceof check.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
		if (entity instanceof Player _player)
			_player.m_36324_().m_38705_(20);
		if (entity instanceof Player _player)
			_player.m_36324_().m_38717_(20);
		if (entity instanceof LivingEntity _entity)
			_entity.m_21219_();
		// The inventory is wiped only when the CLEAR_INVENTORY config flag is true; otherwise the
		// player keeps their items.
		if (RoguecraftConfigConfiguration.CLEAR_INVENTORY.get()) {
			if (entity instanceof Player _player)
				_player.m_150109_().m_6211_();
		}
		// Room setup runs only while the shared level is 0, which is its value after
		// DungeonrunEndProcedure has run.
		if (RoguecraftModVariables.MapVariables.get(world).level == 0) {
			if (world instanceof ServerLevel _level && _level.m_142572_() != null) {
				// The function id is the configured ROOM value plus "_0", lowercased with
				// Locale.ENGLISH so the result does not depend on the server's locale. For
				// example, "roguecraft:Start" becomes "roguecraft:start_0". If no such function is
				// loaded, nothing runs.
				Optional<CommandFunction> _fopt = _level.m_142572_().m_129890_()
						.m_136118_(new ResourceLocation((Level1ConfigConfiguration.ROOM.get() + "_" + 0).toLowerCase(Locale.ENGLISH)));
				if (_fopt.isPresent()) {
					// The room function runs at 1, 119, 1, one block below where the player was
					// placed, with permission level 4.
					_level.m_142572_().m_129890_().m_136112_(_fopt.get(),
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(1, 119, 1), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null));
				}
			}
			if (world instanceof ServerLevel _level && _level.m_142572_() != null) {
				// Unlike the room function, the wipe runs at the coordinates passed to execute.
				Optional<CommandFunction> _fopt = _level.m_142572_().m_129890_().m_136118_(new ResourceLocation("roguecraft:dungeon_wipe"));
				if (_fopt.isPresent()) {
					_level.m_142572_().m_129890_().m_136112_(_fopt.get(),
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null));
				}
			}
			// Flag 3 is passed when placing the default state of ROOM_ACTIVE at 1, 117, 1.
			world.m_7731_(new BlockPos(1, 117, 1), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			// Setting the level to 1 and syncing it stops a repeated start from rebuilding the
			// room until the run ends.
			RoguecraftModVariables.MapVariables.get(world).level = 1;
			RoguecraftModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
