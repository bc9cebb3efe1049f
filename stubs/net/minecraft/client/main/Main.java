package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game's main class; its arguments are in the README. */
public class Main {
	/**
	 * Unlike the game's entry point, which starts the real client, this runs a scripted session:
	 * arguments with = set config screen entries and save them, the others are death ticks, and it
	 * runs until 60 ticks past the last death.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws ReflectiveOperationException {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		List<String> deaths = new ArrayList<>(List.of(args));
		if (deaths.removeIf(arg -> arg.contains("="))) {
			ConfigBuilder screen = (ConfigBuilder) loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(new Screen());
			for (FieldBuilder entry : screen.entries) {
				String name = entry.name.text().replaceAll(".*\\.", "") + "=";
				Object value = entry.getValue();
				System.out.println("config screen: " + name + value);
				for (String arg : args) {
					if (arg.startsWith(name)) entry.setValue(new Gson().fromJson(arg.substring(name.length()), value.getClass()));
				}
			}
			System.out.println("config screen: Save");
			screen.save();
		}

		Minecraft client = new Minecraft();
		LocalPlayer player = client.player = new LocalPlayer();
		int diedAt = 0;
		int end = deaths.stream().mapToInt(Integer::parseInt).max().orElse(0) + 60;
		for (Minecraft.ticks = 1; Minecraft.ticks <= end; Minecraft.ticks++) {
			if (deaths.contains(String.valueOf(Minecraft.ticks)) && !player.isDeadOrDying()) {
				Minecraft.log("player dies");
				player.health = 0;
				diedAt = Minecraft.ticks;
			} else if (player.isDeadOrDying() && player.showDeathScreen && Minecraft.ticks == diedAt + 20) {
				Minecraft.log("Respawn pressed");
				player.respawn();
			}
			ClientTickEvents.END_CLIENT_TICK.fire(client);
		}
	}
}
