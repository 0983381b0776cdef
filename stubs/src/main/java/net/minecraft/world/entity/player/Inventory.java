// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

public class Inventory {
	public final List<String> items = new ArrayList<>();
	public void m_6211_() { items.clear(); }
}
