// Stand-in host: loads the mod as Forge would and runs a dungeon run (see README).
package example;

import java.io.*;
import java.util.*;
import com.mojang.authlib.*;
import mc.sayda.roguecraft.*;
import mc.sayda.roguecraft.configuration.*;
import mc.sayda.roguecraft.init.*;
import mc.sayda.roguecraft.network.*;
import mc.sayda.roguecraft.procedures.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.scores.criteria.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.javafmlmod.*;

public class DungeonRunExample {
	static {
		new RoguecraftMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register());
	}

	static void setScore(ServerPlayer player, String objective, int value) {
		var scores = player.f_8924_.m_129896_();
		scores.m_83471_(player.m_6302_(), scores.m_83436_(objective, ObjectiveCriteria.f_83588_, new TextComponent(objective), ObjectiveCriteria.RenderType.INTEGER)).m_83402_(value);
	}

	static Integer score(ServerPlayer player, String objective) {
		var scores = player.f_8924_.m_129896_();
		return scores.m_83477_(objective) == null ? null : scores.m_83471_(player.m_6302_(), scores.m_83477_(objective)).m_83400_();
	}

	// level, position, game mode, prevGM, rooms, roomsPB, roomsLvl, map level and runs, and the client's map level and runs
	static List<Object> state(ServerPlayer player) {
		var map = RoguecraftModVariables.MapVariables.get(player.f_19853_);
		var client = RoguecraftModVariables.MapVariables.get(Minecraft.m_91087_().f_91074_.f_19853_);
		return Arrays.asList(player.f_19853_.m_46472_().location(), player.m_20182_(), player.f_8941_.m_9290_(),
				player.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).prevGM, score(player, "rooms"), score(player, "roomsPB"),
				score(player, "roomsLvl"), map.level, map.runs, client.level, client.runs);
	}

	public static void main(String[] args) {
		run(System.out, args);
	}

	public static void run(PrintStream out, String... args) {
		// the world, its data pack's two functions, a player in the dungeon and its client
		var server = new MinecraftServer();
		new ServerLevel(server, Level.f_46428_).m_6106_().ySpawn = 64;
		var dungeon = new ServerLevel(server, new ResourceKey<>("minecraft:dimension", "roguecraft:dungeonrun"));
		for (String id : List.of("roguecraft:room_0", "roguecraft:dungeon_wipe"))
			server.m_129890_().functions.put(new ResourceLocation(id), new CommandFunction(new ResourceLocation(id)));
		var gameType = GameType.valueOf(args[0].toUpperCase());
		var profile = new GameProfile(UUID.randomUUID(), "Steve");
		var player = new ServerPlayer(dungeon, profile);
		player.m_6021_(40, 80, -12);
		player.m_143403_(gameType);
		player.m_21153_(6);
		player.m_36324_().m_38705_(3);
		player.m_21220_().add(new MobEffectInstance("minecraft:poison"));
		player.m_150109_().items.add("minecraft:bread");
		setScore(player, "rooms", Integer.parseInt(args[1]));
		setScore(player, "roomsPB", Integer.parseInt(args[2]));
		Minecraft.m_91087_().f_91074_ = new Player(new Level(dungeon.m_46472_(), null), profile);
		Minecraft.m_91087_().m_91403_().playerInfos.put(profile.getId(), new PlayerInfo(gameType));
		RoguecraftConfigConfiguration.CLEAR_INVENTORY.set(args.length < 4 || Boolean.parseBoolean(args[3]));
		var ran = server.m_129890_().ran;
		DungeonrunStartProcedure.execute(dungeon, 40, 80, -12, player);
		out.println("started " + state(player) + "\n  " + List.of(player.m_21223_(), player.m_36324_().m_38702_(), player.m_36324_().m_38722_(),
				player.m_21220_(), player.m_150109_().items, dungeon.m_8055_(new BlockPos(1, 117, 1)) == RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_()) + "\n  " + ran);
		ran.clear();
		player.m_9158_(Level.f_46428_, new BlockPos(10, 70, 10), 0, true, false);
		DungeonrunEndProcedure.execute(dungeon, 1, 120, 1, player);
		out.println("ended " + state(player) + "\n  " + player.chat + "\n  " + ran);
		for (int tick = 1; tick <= 21; tick++) {
			server.tick();
			if (tick >= 19)
				out.println("tick " + tick + " " + state(player));
		}
	}
}
