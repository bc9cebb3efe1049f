package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

/** Stand-in for the game's player; a respawn is answered at once. */
public class LocalPlayer {
	public float health = 20;
	public boolean showDeathScreen = true;
	public int respawns;
	public final Map<Identifier, MobEffectInstance> effects = new HashMap<>();

	public void setShowDeathScreen(boolean show) {
		showDeathScreen = show;
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	/**
	 * Restores health and clears effects at once, whereas the game's client only asks the server,
	 * which answers later.
	 */
	public void respawn() {
		respawns++;
		health = 20;
		effects.clear();
		Minecraft.log("respawn asked");
	}

	public boolean hasEffect(Identifier effect) {
		return effects.containsKey(effect);
	}

	public void addEffect(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
		Minecraft.log("effect added: " + effect.effect().path() + " for " + effect.duration() + " ticks");
	}

	public void removeEffect(Identifier effect) {
		if (effects.remove(effect) != null) Minecraft.log("effect removed: " + effect.path());
	}

	public Random getRandom() {
		return new Random();
	}
}
