package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

/** Stand-in for Fabric API's client tick event. */
public class ClientTickEvents {
	public static final Event END_CLIENT_TICK = new Event();

	public static class Event {
		/**
		 * Public and clearable here; Fabric events allow no removal.
		 */
		public final List<Consumer<Minecraft>> handlers = new ArrayList<>();

		public void register(Consumer<Minecraft> handler) {
			handlers.add(handler);
		}

		public void fire(Minecraft client) {
			for (Consumer<Minecraft> handler : handlers) handler.accept(client);
		}
	}
}
