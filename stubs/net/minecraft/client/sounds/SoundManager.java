package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Stand-in for the game's sound manager: no audio; no sound ends by itself. */
public class SoundManager {
	public final List<SoundInstance> playing = new ArrayList<>();

	public void play(SoundInstance sound) {
		playing.add(sound);
		Minecraft.log("sound played: " + sound.location().path() + " at volume " + sound.volume());
	}

	public void stop(SoundInstance sound) {
		if (playing.remove(sound)) Minecraft.log("sound stopped: " + sound.location().path());
	}
}
