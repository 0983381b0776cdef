/*
 * Drives the example host with a game mode, a rooms score, a rooms best and an optional
 * clear-inventory flag, then compares its printout. The tests check that a start moves the player
 * to (1, 120, 1) in ADVENTURE, saves the mode, refills health and food, clears effects and items,
 * places the room block and runs two functions. They also check that an end reports at once, and
 * that every mode comes back, with a tie keeping the best.
 */
package mc.sayda.roguecraft.procedures;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import example.DungeonRunExample;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class DungeonRunTest {
	static String run(String... args) {
		var out = new ByteArrayOutputStream();
		DungeonRunExample.run(new PrintStream(out), args);
		return out.toString();
	}

	@Test
	void startTakesThePlayerInHealsItAndSetsUpTheRun() {
		assertTrue(run("creative", "7", "5").startsWith("""
				started [roguecraft:dungeonrun, (1.0, 120.0, 1.0), ADVENTURE, 1.0, 7, 5, null, 1.0, 0.0, 1.0, 0.0]
				  [20.0, 20, 20.0, [], [], true]
				  [roguecraft:room_0 at (1.0, 119.0, 1.0) permission 4, roguecraft:dungeon_wipe at (40.0, 80.0, -12.0) permission 4]
				"""));
	}

	@Test
	void endReportsAtOnceAndRestoresOnThe20thTickOnly() {
		assertTrue(run("creative", "7", "5").endsWith("""
				ended [roguecraft:dungeonrun, (1.0, 120.0, 1.0), ADVENTURE, 1.0, 7, 5, null, 0.0, 1.0, 0.0, 1.0]
				  [Stopping the Dungeon..., \u00a77You opened 7 room(s) this run! (PB: 5)]
				  [roguecraft:dungeon_wipe at (1.0, 120.0, 1.0) permission 4]
				tick 19 [roguecraft:dungeonrun, (1.0, 120.0, 1.0), ADVENTURE, 1.0, 7, 5, null, 0.0, 1.0, 0.0, 1.0]
				tick 20 [minecraft:overworld, (10.0, 70.0, 10.0), CREATIVE, 1.0, 0, 7, 0, 0.0, 1.0, 0.0, 1.0]
				tick 21 [minecraft:overworld, (10.0, 70.0, 10.0), CREATIVE, 1.0, 0, 7, 0, 0.0, 1.0, 0.0, 1.0]
				"""));
	}

	@Test
	void gameModeIsSavedAsACodeAndRestoredATieKeepsThePBAndTheInventoryCanStay() {
		for (GameType mode : GameType.values()) {
			String out = run(mode.name(), "5", "5", "false");
			assertTrue(out.contains("[minecraft:bread], true]") && out.contains("overworld, (10.0, 70.0, 10.0), " + mode + ", " + mode.ordinal() + ".0, 0, 5, 0"), out);
		}
	}
}
