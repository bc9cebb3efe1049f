package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

/** Stand-in for the game's effects that the mod uses. */
public class MobEffects {
	public static final Identifier BLINDNESS = new Identifier("minecraft", "blindness");
	public static final Identifier DARKNESS = new Identifier("minecraft", "darkness");
}
