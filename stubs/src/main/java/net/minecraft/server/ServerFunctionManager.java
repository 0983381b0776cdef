// Stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;

public class ServerFunctionManager {
	public final Map<ResourceLocation, CommandFunction> functions = new HashMap<>();
	public final List<String> ran = new ArrayList<>();
	public Optional<CommandFunction> m_136118_(ResourceLocation id) { return Optional.ofNullable(functions.get(id)); }
	/**
	 * Logs the call instead of running the function's commands, and returns 0.
	 */
	public int m_136112_(CommandFunction function, CommandSourceStack source) {
		ran.add(function.id() + " at " + source.position() + " permission " + source.permission());
		return 0;
	}
}
