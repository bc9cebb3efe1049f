package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

/** Stand-in for the game's playable sound. */
public interface SoundInstance {
	Identifier location();

	float volume();
}
