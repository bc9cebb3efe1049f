package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's entry builders and their entry: a value within bounds, saved on Save. */
public class FieldBuilder<T> {
	public final Component name;
	private final UnaryOperator<T> bounds;
	private T value;
	private Consumer<T> saveConsumer = v -> {};

	public FieldBuilder(Component name, T value, UnaryOperator<T> bounds) {
		this.name = name;
		this.bounds = bounds;
		this.value = bounds.apply(value);
	}

	/**
	 * Ignores the default, which Cloth Config keeps for the reset button.
	 */
	public FieldBuilder<T> setDefaultValue(T defaultValue) {
		return this;
	}

	public FieldBuilder<T> setTooltip(Component tooltip) {
		return this;
	}

	public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public FieldBuilder<T> setTextGetter(Function<T, Component> textGetter) {
		return this;
	}

	public FieldBuilder<T> setEnumNameProvider(Function<T, Component> nameProvider) {
		return this;
	}

	public FieldBuilder<T> build() {
		return this;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = bounds.apply(value);
	}

	public void save() {
		saveConsumer.accept(value);
	}
}
