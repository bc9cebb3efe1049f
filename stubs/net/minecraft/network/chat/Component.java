package net.minecraft.network.chat;

/** Stand-in for the game's text, untranslated. */
public record Component(String text) {
	public static Component translatable(String key) {
		return new Component(key);
	}

	public static Component literal(String text) {
		return new Component(text);
	}
}
