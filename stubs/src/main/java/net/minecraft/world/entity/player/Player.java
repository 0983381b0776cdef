// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final FoodData foodData = new FoodData();
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	public final List<TextComponent> chat = new ArrayList<>();
	public Player(Level level, GameProfile gameProfile) { super(level); this.gameProfile = gameProfile; }
	public GameProfile m_36316_() { return gameProfile; }
	public String m_6302_() { return gameProfile.getName(); }
	public FoodData m_36324_() { return foodData; }
	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	/**
	 * Keeps every message in chat and ignores actionBar, where Minecraft's Player does nothing.
	 */
	public void m_5661_(TextComponent message, boolean actionBar) { chat.add(message); }
}
