// Stand-in.
package net.minecraft.resources;

public record ResourceKey<T>(String registry, String location) {
	public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
