package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's screen builder, which is also the screen it builds. */
public class ConfigBuilder extends Screen {
	public final List<FieldBuilder<?>> entries = new ArrayList<>();
	private Runnable savingRunnable = () -> {};

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	public ConfigBuilder setParentScreen(Screen parent) {
		return this;
	}

	public ConfigBuilder setTitle(Component title) {
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public ConfigCategory getOrCreateCategory(Component name) {
		return new ConfigCategory(entries);
	}

	/**
	 * build returns this builder, while Cloth Config's build creates a separate screen.
	 */
	public Screen build() {
		return this;
	}

	/** The Save button. */
	public void save() {
		for (FieldBuilder<?> entry : entries) entry.save();
		savingRunnable.run();
	}
}
