/*
 * Builds the Cloth Config settings screen that Mod Menu shows for this mod, and edits the shared
 * object in ReturnByDeathClient.config directly. Each time the factory runs, widgets start from
 * the object's current field values. On save, each entry's consumer writes its value back into
 * that object, and the saving runnable then writes the object to disk. Options are split into a
 * general category and an audio category.
 */
package net.zalrerio.re_zero_return_by_death;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> {
			// Reads the static config on every call, so onInitializeClient must already have
			// loaded it; if it is still null, the field reads below throw.
			RbdConfig cfg = ReturnByDeathClient.config;
			// Cloth Config applies the entries' save consumers before it runs this runnable, so
			// save() serializes the already-updated values.
			ConfigBuilder builder = ConfigBuilder.create()
					.setParentScreen(parent)
					.setTitle(Component.translatable("title.re-zero-return-by-death.config"))
					.setSavingRunnable(cfg::save);

			ConfigEntryBuilder eb = builder.entryBuilder();

			ConfigCategory general = builder.getOrCreateCategory(Component.translatable("category.re-zero-return-by-death.general"));
			// The volume slider in this category edits the float 0..1 as an integer percentage: a
			// stored 0.75 shows as 75, and saving 75 stores 75 / 100f = 0.75. Math.round keeps
			// values like 0.333 from truncating down.
			ConfigCategory audio = builder.getOrCreateCategory(Component.translatable("category.re-zero-return-by-death.audio"));

			// --- General category ---
			general.addEntry(eb.startBooleanToggle(
							Component.translatable("option.re-zero-return-by-death.enabled"), cfg.enabled)
					.setDefaultValue(true)
					.setTooltip(Component.translatable("option.re-zero-return-by-death.enabled.tooltip"))
					.setSaveConsumer(v -> cfg.enabled = v)
					.build());

			// Each default here matches the field initializer in RbdConfig, so the reset button
			// gives the same value as a freshly created config.
			general.addEntry(eb.startBooleanToggle(
							Component.translatable("option.re-zero-return-by-death.instantRespawn"), cfg.instantRespawn)
					.setDefaultValue(true)
					.setTooltip(Component.translatable("option.re-zero-return-by-death.instantRespawn.tooltip"))
					.setSaveConsumer(v -> cfg.instantRespawn = v)
					.build());

			general.addEntry(eb.startBooleanToggle(
							Component.translatable("option.re-zero-return-by-death.enableEffects"), cfg.enableEffects)
					.setDefaultValue(true)
					.setTooltip(Component.translatable("option.re-zero-return-by-death.enableEffects.tooltip"))
					.setSaveConsumer(v -> cfg.enableEffects = v)
					.build());

			// --- Audio category ---
			audio.addEntry(eb.startIntSlider(
							Component.translatable("option.re-zero-return-by-death.volume"),
							Math.round(cfg.volume * 100), 0, 100)
					.setDefaultValue(100)
					.setTextGetter(v -> Component.literal(v + "%"))
					.setSaveConsumer(v -> cfg.volume = v / 100f)
					.build());

			audio.addEntry(eb.startBooleanToggle(
							Component.translatable("option.re-zero-return-by-death.playThemeSound"), cfg.playThemeSound)
					.setDefaultValue(true)
					.setTooltip(Component.translatable("option.re-zero-return-by-death.playThemeSound.tooltip"))
					.setSaveConsumer(v -> cfg.playThemeSound = v)
					.build());

			// Display names come from translation keys built from the lowercased constant, so
			// SEASON_1_3 looks up "option.re-zero-return-by-death.soundSelection.season_1_3".
			// Adding an enum constant needs a matching key.
			audio.addEntry(eb.startEnumSelector(
							Component.translatable("option.re-zero-return-by-death.soundSelection"),
							RbdConfig.SoundSelection.class, cfg.soundSelection)
					.setDefaultValue(RbdConfig.SoundSelection.SEASON_1_3)
					.setTooltip(Component.translatable("option.re-zero-return-by-death.soundSelection.tooltip"))
					.setSaveConsumer(v -> cfg.soundSelection = v)
					.setEnumNameProvider(e -> Component.translatable(
							"option.re-zero-return-by-death.soundSelection." + e.name().toLowerCase()))
					.build());

			return builder.build();
		};
	}
}
