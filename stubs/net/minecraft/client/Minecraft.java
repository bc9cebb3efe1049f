package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

/** Stand-in for the game's client, with a log of what is done to it. */
public class Minecraft {
	public static int ticks;

	public LocalPlayer player;
	private final SoundManager soundManager = new SoundManager();

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public static void log(String what) {
		System.out.println("tick " + ticks + ": " + what);
	}
}
