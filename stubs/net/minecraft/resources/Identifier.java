package net.minecraft.resources;

/** Stand-in for the game's namespaced id. */
public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		// No character checks here; the game's Identifier rejects invalid namespaces and paths.
		return new Identifier(namespace, path);
	}
}
