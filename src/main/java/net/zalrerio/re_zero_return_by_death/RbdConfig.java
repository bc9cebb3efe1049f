/*
 * Holds the client settings as public mutable fields and persists them as pretty-printed JSON with
 * Gson, at one fixed file in the Fabric config directory. load() reads and normalizes that file,
 * or falls back to a new default instance that it immediately writes out. save() serializes the
 * current fields and logs, rather than throws, on I/O failure.
 */
package net.zalrerio.re_zero_return_by_death;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side config, persisted as JSON in the game's config directory.
 */
public class RbdConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("re-zero-return-by-death.json");

	public enum SoundSelection { SEASON_1_3, SEASON_4, RANDOM }

	public boolean enabled = true;
	public boolean instantRespawn = true;
	public boolean playThemeSound = true;
	public boolean enableEffects = true;
	public float volume = 1.0f;
	public SoundSelection soundSelection = SoundSelection.SEASON_1_3;

	public static RbdConfig load() {
		try {
			if (Files.exists(PATH)) {
				RbdConfig loaded = GSON.fromJson(Files.readString(PATH), RbdConfig.class);
				// Gson returns null for empty file content, and that case falls through to writing
				// defaults.
				if (loaded != null) {
					// Clamps hand-edited values into 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.
					loaded.volume = Math.max(0f, Math.min(1f, loaded.volume));
					// An explicit null or an unrecognized enum name in the JSON leaves this field
					// null, which would break the switch in onPhase2Start.
					if (loaded.soundSelection == null) loaded.soundSelection = SoundSelection.SEASON_1_3;
					return loaded;
				}
			}
		} catch (Exception e) {
			ReturnByDeathClient.LOGGER.warn("[Return By Death] Failed to read config, using defaults", e);
		}
		// Reached when the file is missing, empty or unparsable; writing here replaces an
		// unreadable file with defaults.
		RbdConfig fresh = new RbdConfig();
		fresh.save();
		return fresh;
	}

	public void save() {
		try {
			Files.writeString(PATH, GSON.toJson(this));
		} catch (IOException e) {
			ReturnByDeathClient.LOGGER.warn("[Return By Death] Failed to save config", e);
		}
	}
}
