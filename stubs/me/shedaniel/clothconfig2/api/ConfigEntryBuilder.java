package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's entry builder. */
public class ConfigEntryBuilder {
	public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) {
		return new FieldBuilder<>(name, value, v -> v);
	}

	public FieldBuilder<Integer> startIntSlider(Component name, int value, int min, int max) {
		return new FieldBuilder<>(name, value, v -> Math.max(min, Math.min(max, v)));
	}

	/**
	 * Ignores type, which Cloth Config uses to list choices.
	 */
	public <T extends Enum<?>> FieldBuilder<T> startEnumSelector(Component name, Class<T> type, T value) {
		return new FieldBuilder<>(name, value, v -> v);
	}
}
