package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

/** Stand-in for the game's effect on a player. */
public record MobEffectInstance(Identifier effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}
