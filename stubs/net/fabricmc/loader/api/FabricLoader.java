package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric Loader. */
public class FabricLoader {
	public static FabricLoader getInstance() {
		// Each call gives a new loader, unlike Fabric Loader's single shared instance.
		return new FabricLoader();
	}

	public Path getConfigDir() {
		Path dir = Path.of("config");
		dir.toFile().mkdirs();
		return dir;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> found = new ArrayList<>();
		InputStreamReader in = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"));
		for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
		}
		return found;
	}
}
