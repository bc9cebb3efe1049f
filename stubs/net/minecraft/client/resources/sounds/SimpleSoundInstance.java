package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/** Stand-in for the game's plain sound. */
public record SimpleSoundInstance(Identifier location, float volume) implements SoundInstance {
	/**
	 * Ignores pitch, which the game applies.
	 */
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
		return new SimpleSoundInstance(sound.location(), volume);
	}
}
