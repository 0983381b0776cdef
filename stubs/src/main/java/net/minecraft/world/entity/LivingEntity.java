// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private float health = 20;
	public LivingEntity(Level level) { super(level); }
	public void m_21153_(float health) { this.health = health; }
	public float m_21223_() { return health; }
	/**
	 * Fixed at 20, not read from attributes as in the game.
	 */
	public float m_21233_() { return 20; }
	public void m_21219_() { effects.clear(); }
	public Collection<MobEffectInstance> m_21220_() { return effects; }
}
