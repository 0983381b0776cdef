// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

public class Entity {
	private static int nextId;
	private final int id = nextId++;
	private final AttachCapabilitiesEvent<Entity> capabilities = new AttachCapabilitiesEvent<>(this);
	private Vec3 position = new Vec3(0, 0, 0);
	public Level f_19853_;
	public Entity(Level level) { f_19853_ = level; MinecraftForge.EVENT_BUS.post(capabilities); }
	public void m_6021_(double x, double y, double z) { position = new Vec3(x, y, z); }
	public float m_146908_() { return 0; }
	public float m_146909_() { return 0; }
	/**
	 * Empty body: the vector is dropped, where the game stores it.
	 */
	public void m_20256_(Vec3 deltaMovement) {}
	public Level m_183503_() { return f_19853_; }
	/**
	 * Gives the numeric id; for entities that are not players, the game uses the UUID.
	 */
	public String m_6302_() { return "" + id; }
	public Vec3 m_20182_() { return position; }
	public double m_20185_() { return position.x(); }
	public double m_20186_() { return position.y(); }
	public double m_20189_() { return position.z(); }
	public int m_142049_() { return id; }
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities.getCapabilities()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
