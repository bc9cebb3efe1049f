/*
 * Exercises the client mod through the stub game. Before each test the config file is deleted, the
 * tick event's handlers are cleared and every client entrypoint runs again. The tests then drive
 * deaths and end-of-tick events through tick() and check the resulting sounds, effects, respawns
 * and saved config. They read and change the running config through ReturnByDeathClient.config, so
 * that must be the object the initializer created.
 */
package net.zalrerio.re_zero_return_by_death;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.effect.MobEffects;

class ReturnByDeathClientTest {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("re-zero-return-by-death.json");
	private final Minecraft client = new Minecraft();
	/**
	 * The sound manager's live list, so sounds the mod starts or stops show up here at once.
	 */
	private final List<SoundInstance> playing = client.getSoundManager().playing;
	private final LocalPlayer player = client.player = new LocalPlayer();
	private RbdConfig config;

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(FILE);
		// The event is static, so without this each test would add one more handler and every tick
		// would run the mod several times.
		ClientTickEvents.END_CLIENT_TICK.handlers.clear();
		// Creates the config, which writes a default file (checked in the last test), and
		// registers the tick handler.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		config = ReturnByDeathClient.config;
	}

	private String tick(boolean dies, int ticks) {
		if (dies) player.health = 0;
		for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.fire(client);
		// Gives the path of the most recently started sound, or an empty string when nothing
		// plays.
		return playing.isEmpty() ? "" : playing.get(playing.size() - 1).location().path();
	}

	@Test
	void deathRespawnsThenHoldsEffectsWhileTheSignaturePlaysThenPlaysTheTheme() {
		config.volume = 0.5f;
		// Trace: tick 1 only respawns; tick 2 starts the signature with blindness for 32 ticks; 29
		// more ticks keep the effects; tick 32 starts theme1 and clears them.
		assertEquals("", tick(true, 1));
		assertFalse(player.showDeathScreen);
		assertEquals("return_by_death", tick(false, 1));
		assertEquals(32, player.effects.get(MobEffects.BLINDNESS).duration());
		// Removing darkness checks that a later tick restores it while the signature still plays.
		player.removeEffect(MobEffects.DARKNESS);
		assertEquals("return_by_death", tick(false, 29));
		assertTrue(player.hasEffect(MobEffects.DARKNESS));
		assertEquals("theme1", tick(false, 1));
		assertTrue(player.effects.isEmpty());
		// Index 0 is still the signature, so index 1 is the theme at the configured 0.5.
		assertEquals(0.5f, playing.get(1).volume());
		tick(true, 2);
		// A new death leaves a single sound, so the earlier two were stopped.
		assertEquals(1, playing.size());
	}

	@Test
	void optionsChangeWhatHappens() {
		config.soundSelection = RbdConfig.SoundSelection.SEASON_4;
		// 32 ticks reach the theme, as traced above.
		assertEquals("theme2", tick(true, 32));
		config.soundSelection = RbdConfig.SoundSelection.RANDOM;
		int theme1 = 0;
		for (int i = 0; i < 20; i++) theme1 += tick(true, 32).equals("theme1") ? 1 : 0;
		// Random selection must pick theme1 on some of the 20 deaths, but not on all of them.
		assertTrue(theme1 > 0 && theme1 < 20);
		config.playThemeSound = false;
		assertEquals("return_by_death", tick(true, 32));
		config.instantRespawn = false;
		tick(true, 5);
		// Without instant respawn the death screen stays up, and no effects are added while dead.
		assertTrue(player.showDeathScreen && player.effects.isEmpty());
		player.respawn();
		tick(false, 1);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		config.enableEffects = false;
		config.instantRespawn = true;
		tick(true, 2);
		assertTrue(player.effects.isEmpty());
		config.enabled = false;
		tick(true, 40);
		// 24 = 1 (season 4) + 20 (random) + 1 (no theme) + 1 (manual respawn) + 1 (effects off);
		// the disabled mod adds none.
		assertEquals(24, player.respawns);
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void screenSavesIntoTheRunningConfigThenTheFile() throws Exception {
		config.volume = 0.75f;
		ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		ConfigBuilder screen = (ConfigBuilder) api.getModConfigScreenFactory().create(new Screen());
		List<FieldBuilder> entries = (List) screen.entries;
		// The slider shows volume as a percent, so 0.75 reads as 75.
		assertEquals(75, entries.get(3).getValue());
		entries.get(3).setValue(40);
		entries.get(5).setValue(RbdConfig.SoundSelection.SEASON_4);
		// Runs each entry's save consumer, then the saving runnable; the loop checks both the live
		// config and a fresh load from the file.
		screen.save();
		for (RbdConfig saved : new RbdConfig[] {config, RbdConfig.load()}) {
			assertEquals(0.4f, saved.volume);
			assertEquals(RbdConfig.SoundSelection.SEASON_4, saved.soundSelection);
		}
	}

	@Test
	void configLoadKeepsDefaultsForWhatTheFileLacksAndClampsTheVolume() throws Exception {
		assertTrue(Files.readString(FILE).contains("SEASON_1_3"));
		// An out-of-range volume, missing keys and an unknown enum name.
		Files.writeString(FILE, "{\"volume\": 1.5, \"enabled\": false, \"soundSelection\": \"SEASON_5\"}");
		RbdConfig loaded = RbdConfig.load();
		// 1.5 is clamped to 1, a missing key keeps its default, and SEASON_5 falls back to
		// SEASON_1_3.
		assertEquals(1f, loaded.volume);
		assertFalse(loaded.enabled);
		assertTrue(loaded.instantRespawn);
		assertEquals(RbdConfig.SoundSelection.SEASON_1_3, loaded.soundSelection);
		// An empty file and a wrongly typed value both load as defaults and rewrite the file.
		for (String unreadable : new String[] {"", "{\"volume\": \"loud\"}"}) {
			Files.writeString(FILE, unreadable);
			assertTrue(RbdConfig.load().enabled);
			assertTrue(Files.readString(FILE).contains("SEASON_1_3"));
		}
	}
}
