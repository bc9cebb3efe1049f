/*
 * Detects the local player's death on each client tick and runs a two-phase effect. On the first
 * tick the player is alive again after dying, a signature sound starts and blindness and darkness
 * are held for a fixed tick countdown. When the countdown ends, the effects are removed and a
 * theme sound may play. Instance fields carry state between ticks: wasDead edge-detects entering
 * death, pendingReturnByDeath holds that event until the player is alive again, and inPhase1 and
 * phase1Ticks drive the countdown.
 */
package net.zalrerio.re_zero_return_by_death;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side mod that detects player death and triggers a Re:Zero-style
 * "Return by Death" effect: a signature sound, screen effects, and
 * instant respawn. Requires nothing from the server — works entirely
 * off of health-reaching-zero detection.
 */
public class ReturnByDeathClient implements ClientModInitializer {
	public static final String MOD_ID = "re-zero-return-by-death";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final Identifier SIGNATURE_SOUND_ID = Identifier.fromNamespaceAndPath(MOD_ID, "return_by_death");
	public static final SoundEvent SIGNATURE_SOUND = SoundEvent.createVariableRangeEvent(SIGNATURE_SOUND_ID);

	public static final Identifier THEME_SOUND_1_ID = Identifier.fromNamespaceAndPath(MOD_ID, "theme1");
	public static final SoundEvent THEME_SOUND_1 = SoundEvent.createVariableRangeEvent(THEME_SOUND_1_ID);

	public static final Identifier THEME_SOUND_2_ID = Identifier.fromNamespaceAndPath(MOD_ID, "theme2");
	public static final SoundEvent THEME_SOUND_2 = SoundEvent.createVariableRangeEvent(THEME_SOUND_2_ID);

	public static RbdConfig config;

	/**
	 * True while the previous tick saw the player dead, so respawn and flagging happen once per
	 * death rather than every dead tick.
	 */
	private boolean wasDead = false;
	private boolean pendingReturnByDeath = false;
	private SoundInstance signatureSound;
	private SoundInstance themeSound;

	private boolean inPhase1 = false;
	private int phase1Ticks = 0;
	private static final int SIGNATURE_SOUND_TICKS = 31; // length of phase 1, in ticks

	@Override
	public void onInitializeClient() {
		// Loaded before the tick handler is registered, because that handler dereferences config
		// on its first tick.
		config = RbdConfig.load();
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
		LOGGER.info("[Return By Death] Loaded (client-side).");
	}

	private void onClientTick(Minecraft client) {
		// While disabled, every piece of state is left as it is, so an effect in progress pauses
		// rather than finishing.
		if (!config.enabled) return;

		LocalPlayer player = client.player;
		// With no player, for example outside a world, the death edge is reset so the next dead
		// tick counts as a new death.
		if (player == null) {
			wasDead = false;
			return;
		}

		// Set every tick so toggling the option in the menu takes effect without a restart.
		if (config.instantRespawn) {
			player.setShowDeathScreen(false);
		} else {
			player.setShowDeathScreen(true);
		}

		boolean dead = player.isDeadOrDying();

		if (dead) {
			if (!wasDead) {
				wasDead = true;
				pendingReturnByDeath = true;
				if (config.instantRespawn) player.respawn();
			}
		} else {
			wasDead = false;
			// The effect starts only once the player is alive again, so sounds and effects land
			// after respawn rather than on the dying player.
			if (pendingReturnByDeath) {
				pendingReturnByDeath = false;
				onDeath(client);
			}
		}

		// Phase 1: effects held while the signature sound plays
		if (inPhase1) {
			if (config.enableEffects) {
				if (!player.hasEffect(MobEffects.BLINDNESS)) {
					// Duration phase1Ticks + 1 covers what remains of the countdown: on the first
					// phase tick, 31 gives 32 ticks. An effect is re-added only if it is missing,
					// such as after a second respawn.
					player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, phase1Ticks + 1, 0, false, false, false));
				}
				if (!player.hasEffect(MobEffects.DARKNESS)) {
					player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, phase1Ticks + 1, 255, false, false, false));
				}
			}

			// onDeath sets the countdown earlier in the same tick, so that tick already counts;
			// starting at 31, phase 2 begins on the 31st tick including it.
			phase1Ticks--;
			if (phase1Ticks <= 0) {
				inPhase1 = false;
				if (config.enableEffects) {
					player.removeEffect(MobEffects.BLINDNESS);
					player.removeEffect(MobEffects.DARKNESS);
				}
				onPhase2Start(client);
			}
		}
	}

	private void onDeath(Minecraft client) {
		// Stops sounds left from an earlier death so a quick repeat death does not layer them.
		stopRbdSounds(client);

		inPhase1 = true;
		phase1Ticks = SIGNATURE_SOUND_TICKS;

		// forUI takes pitch, then volume, so config.volume scales loudness and pitch stays 1.0.
		signatureSound = SimpleSoundInstance.forUI(SIGNATURE_SOUND, 1.0f, config.volume);
		client.getSoundManager().play(signatureSound);
	}

	private void onPhase2Start(Minecraft client) {
		if (config.playThemeSound) {
			SoundEvent soundToPlay;
			// default covers SEASON_1_3; RANDOM picks either theme with equal chance from the
			// player's random source.
			switch (config.soundSelection) {
				case SEASON_4 -> soundToPlay = THEME_SOUND_2;
				case RANDOM -> soundToPlay = client.player.getRandom().nextBoolean() ? THEME_SOUND_1 : THEME_SOUND_2;
				default -> soundToPlay = THEME_SOUND_1;
			}

			themeSound = SimpleSoundInstance.forUI(soundToPlay, 1.0f, config.volume);
			client.getSoundManager().play(themeSound);
		}
	}

	/**
	 * Fields are nulled after stopping so a later call does not stop an already-stopped instance
	 * again.
	 */
	private void stopRbdSounds(Minecraft client) {
		if (signatureSound != null) {
			client.getSoundManager().stop(signatureSound);
			signatureSound = null;
		}
		if (themeSound != null) {
			client.getSoundManager().stop(themeSound);
			themeSound = null;
		}
	}
}
