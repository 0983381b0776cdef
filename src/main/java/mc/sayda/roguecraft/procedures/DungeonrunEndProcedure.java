/*
 * Ends a dungeon run for one entity. It first reports the run's room count and personal best, runs
 * the roguecraft:dungeon_wipe function, adds one to the shared run counter and puts the shared
 * level back to 0. It then hands the rest to a listener that waits 20 server ticks. After the
 * wait, the listener restores the game mode recorded by DungeonrunStartProcedure, moves the player
 * out of the dungeonrun dimension, and settles the rooms, roomsPB and roomsLvl scores. Level 0 is
 * the value DungeonrunStartProcedure checks before it builds the first room, so the two procedures
 * must agree on it.
 */
package mc.sayda.roguecraft.procedures;

import java.util.Optional;

import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DungeonrunEndProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both chat lines are sent only when f_19853_.m_5776_() is false for the player; other
		// entities get no message.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("Stopping the Dungeon..."), false);
		// The scores are read now, before the delayed update, so the best shown is the old one:
		// with rooms 7 and roomsPB 5 the player reads "opened 7 room(s) this run! (PB: 5)", and
		// roomsPB becomes 7 only 20 ticks later.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("\u00a77You opened " + Math.round(new Object() {
				// Each of these helpers reads the entity's score for the named objective and
				// returns 0 when that objective does not exist, so a missing objective counts as
				// zero.
				public int getScore(String score, Entity entityfinal) {
					Scoreboard _sc = entityfinal.m_183503_().m_6188_();
					Objective _so = _sc.m_83477_(score);
					if (_so != null)
						return _sc.m_83471_(entityfinal.m_6302_(), _so).m_83400_();
					return 0;
				}
			}.getScore("rooms", entity))) + " room(s) this run! (PB: " + Math.round(new Object() {
				public int getScore(String score, Entity entityfinal) {
					Scoreboard _sc = entityfinal.m_183503_().m_6188_();
					Objective _so = _sc.m_83477_(score);
					if (_so != null)
						return _sc.m_83471_(entityfinal.m_6302_(), _so).m_83400_();
					return 0;
				}
			}.getScore("roomsPB", entity)) + ")"), false);
		// The function is looked up by id and run only if present; if it is not loaded, nothing
		// happens. It runs at the given coordinates with permission level 4, an empty name and no
		// result callback.
		if (world instanceof ServerLevel _level && _level.m_142572_() != null) {
			Optional<CommandFunction> _fopt = _level.m_142572_().m_129890_().m_136118_(new ResourceLocation("roguecraft:dungeon_wipe"));
			if (_fopt.isPresent()) {
				_level.m_142572_().m_129890_().m_136112_(_fopt.get(),
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null));
			}
		}
		// Each change to the shared MapVariables is followed by syncData, so the new value is
		// pushed out before the next step reads or changes it.
		RoguecraftModVariables.MapVariables.get(world).runs = RoguecraftModVariables.MapVariables.get(world).runs + 1;
		RoguecraftModVariables.MapVariables.get(world).syncData(world);
		// Putting level back to 0 is what lets the next DungeonrunStartProcedure call run its
		// first-room setup again.
		RoguecraftModVariables.MapVariables.get(world).level = 0;
		RoguecraftModVariables.MapVariables.get(world).syncData(world);
		{
			// finishes the run after a delay of waitTicks server ticks
			class RunnableDelay {
				/**
				 * Counts only END-phase server ticks; it is compared against waitTicks to decide
				 * when run() fires.
				 */
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				/**
				 * Registering this instance on the Forge event bus is what starts the countdown;
				 * it stays registered until run() unregisters it.
				 */
				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					// Server tick events arrive once per phase, so counting only END adds exactly
					// one per tick; with waitTicks 20, run() fires at the end of the 20th tick.
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// restore the game mode saved when the run started
					if (entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables()).prevGM == 1) {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.CREATIVE);
					} else if (entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables()).prevGM == 2) {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.ADVENTURE);
					} else if (entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables()).prevGM == 3) {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.SPECTATOR);
					} else {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.SURVIVAL);
					}
					// leave the dungeon: go to the overworld, then to the respawn point
					if (("" + entity.f_19853_.m_46472_()).equals("ResourceKey[minecraft:dimension / roguecraft:dungeonrun]")) {
						if (entity instanceof ServerPlayer _player) {
							if (!_player.f_19853_.m_5776_()) {
								ResourceKey<Level> destinationType = Level.f_46428_;
								// Guard against moving a player who is already in the destination
								// level.
								if (_player.f_19853_.m_46472_() == destinationType)
									return;
								ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									// A game event packet goes to the client before the move;
									// after m_8999_, the abilities are resent, then one effect
									// packet for each active effect, then a level event.
									_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
									_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
									for (MobEffectInstance _effectinstance : _player.m_21220_())
										_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
									_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
						}
						{
							Entity _ent = entity;
							// Each coordinate is chosen the same way: for a server player, use the
							// m_8961_() position when it is non-null and its dimension key
							// m_8963_() equals the level the entity is now in; otherwise use the
							// level data values m_6789_, m_6527_ and m_6526_. An entity that is
							// not a server player goes to 0, 0, 0.
							_ent.m_6021_((entity instanceof ServerPlayer
									&& !_ent.f_19853_.m_5776_())
											? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
													? ((ServerPlayer) entity).m_8961_().m_123341_()
													: _ent.f_19853_.m_6106_().m_6789_())
											: 0,
									(entity instanceof ServerPlayer
											&& !_ent.f_19853_.m_5776_())
													? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
															? ((ServerPlayer) entity).m_8961_().m_123342_()
															: _ent.f_19853_.m_6106_().m_6527_())
													: 0,
									(entity instanceof ServerPlayer
											&& !_ent.f_19853_.m_5776_())
													? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
															? ((ServerPlayer) entity).m_8961_().m_123343_()
															: _ent.f_19853_.m_6106_().m_6526_())
													: 0);
							if (_ent instanceof ServerPlayer _serverPlayer) {
								// The same coordinates, with the current rotation, are also passed
								// through the player's connection, so the client receives the new
								// position too.
								_serverPlayer.f_8906_.m_9774_(
										(entity instanceof ServerPlayer
												&& !_ent.f_19853_.m_5776_())
														? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
																? ((ServerPlayer) entity).m_8961_().m_123341_()
																: _ent.f_19853_.m_6106_().m_6789_())
														: 0,
										(entity instanceof ServerPlayer
												&& !_ent.f_19853_.m_5776_())
														? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
																? ((ServerPlayer) entity).m_8961_().m_123342_()
																: _ent.f_19853_.m_6106_().m_6527_())
														: 0,
										(entity instanceof ServerPlayer
												&& !_ent.f_19853_.m_5776_())
														? (((ServerPlayer) entity).m_8963_().equals(_ent.f_19853_.m_46472_()) && ((ServerPlayer) entity).m_8961_() != null
																? ((ServerPlayer) entity).m_8961_().m_123343_()
																: _ent.f_19853_.m_6106_().m_6526_())
														: 0,
										_ent.m_146908_(), _ent.m_146909_());
							}
						}
					}
					// A new best is taken only when rooms is strictly greater than roomsPB. With
					// rooms 3 and no roomsPB objective, 3 > 0 holds, so roomsPB is created and set
					// to 3. With rooms 5 and roomsPB 5, only rooms is reset.
					if (new Object() {
						public int getScore(String score, Entity entityfinal) {
							Scoreboard _sc = entityfinal.m_183503_().m_6188_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null)
								return _sc.m_83471_(entityfinal.m_6302_(), _so).m_83400_();
							return 0;
						}
					}.getScore("rooms", entity) > new Object() {
						public int getScore(String score, Entity entityfinal) {
							Scoreboard _sc = entityfinal.m_183503_().m_6188_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null)
								return _sc.m_83471_(entityfinal.m_6302_(), _so).m_83400_();
							return 0;
						}
					}.getScore("roomsPB", entity)) {
						{
							// The roomsPB objective is created on first use with INTEGER
							// rendering, so the copy below always has an objective to write to.
							Scoreboard _sc = entity.m_183503_().m_6188_();
							Objective _so = _sc.m_83477_("roomsPB");
							if (_so == null) {
								_so = _sc.m_83436_("roomsPB", ObjectiveCriteria.f_83588_, new TextComponent("roomsPB"), ObjectiveCriteria.RenderType.INTEGER);
							}
							_sc.m_83471_(entity.m_6302_(), _so)
									.m_83402_(new Object() {
										public int getScore(String score, Entity entityfinal) {
											Scoreboard _sc = entityfinal.m_183503_().m_6188_();
											Objective _so = _sc.m_83477_(score);
											if (_so != null)
												return _sc.m_83471_(entityfinal.m_6302_(), _so).m_83400_();
											return 0;
										}
									}.getScore("rooms", entity));
						}
						{
							// rooms is cleared only after its value has been copied into roomsPB,
							// so the order of these two blocks matters.
							Scoreboard _sc = entity.m_183503_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null) {
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, new TextComponent("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							}
							_sc.m_83471_(entity.m_6302_(), _so).m_83402_(0);
						}
					} else {
						{
							// No new best: the run's room count is simply discarded.
							Scoreboard _sc = entity.m_183503_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null) {
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, new TextComponent("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							}
							_sc.m_83471_(entity.m_6302_(), _so).m_83402_(0);
						}
					}
					{
						// roomsLvl is reset on both branches, and the objective is created if it
						// is missing.
						Scoreboard _sc = entity.m_183503_().m_6188_();
						Objective _so = _sc.m_83477_("roomsLvl");
						if (_so == null) {
							_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, new TextComponent("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
						}
						_sc.m_83471_(entity.m_6302_(), _so).m_83402_(0);
					}
					// Unregistering stops further ticks from calling run() again. Each execute
					// call builds its own RunnableDelay, so runs ending at the same time do not
					// share a counter.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}
			new RunnableDelay().start(world, 20);
		}
	}
}
