package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

/** Stand-in for Cloth Config's category; its entries join the screen's. */
public class ConfigCategory {
	private final List<FieldBuilder<?>> entries;

	ConfigCategory(List<FieldBuilder<?>> entries) {
		this.entries = entries;
	}

	public ConfigCategory addEntry(FieldBuilder<?> entry) {
		entries.add(entry);
		return this;
	}
}
