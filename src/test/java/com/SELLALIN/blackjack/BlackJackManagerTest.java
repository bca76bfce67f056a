/*
 * Tests BlackJackManager's shared instance under Robolectric: releasing and reloading its sound
 * effects, muting effects and music by its flags, and saving its flags and balance. Each test
 * starts the app afresh through AppDriver, which empties the sound engine first.
 */
package com.SELLALIN.blackjack;

import static com.SELLALIN.vegaskenomania.AppDriver.field;
import static com.SELLALIN.vegaskenomania.AppDriver.played;
import static com.SELLALIN.vegaskenomania.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.SELLALIN.blackjack.BlackJackManager.EffectType;
import com.SELLALIN.vegaskenomania.R;

import java.util.Map;

import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
public class BlackJackManagerTest {
	private BlackJackManager manager;

	@Before
	public void startApp() {
		start();
		manager = BlackJackManager.sharedBlackJackManager();
	}

	private static int preloaded() {
		// Reads the engine's private effects map by reflection; its size is the number of effects
		// preloaded.
		return ((Map<?, ?>) field(SoundEngine.sharedEngine(), "effects")).size();
	}

	@Test
	public void releaseFreesTheSoundsAndTheNextCallPreloadsAfresh() {
		BlackJackManager.releaseSoundMgr();
		assertEquals(0, preloaded());
		// Release drops the shared instance, so the next call builds a new one, which preloads its
		// eight effects again.
		assertNotSame(manager, BlackJackManager.sharedBlackJackManager());
		assertEquals(8, preloaded());
	}

	@Test
	public void effectsPlayOnlyWhileOnAndTheMusicLoopsAtItsVolume() {
		manager.setEffectEnabled(false);
		manager.playEffect(EffectType.EF_WIN);
		// With effects off the win sound never reaches the effect pool.
		assertFalse(played("effectPool", R.raw.win));
		manager.setEffectEnabled(true);
		manager.playEffect(EffectType.EF_WIN);
		assertTrue(played("effectPool", R.raw.win));

		manager.setSoundEnabled(false);
		// With sound off the music still starts, looping for ever (SoundPool's -1) but at zero
		// volume.
		manager.playBGM(EffectType.BG_PLAY2);
		Playback bgm = shadowOf((SoundPool) field(SoundEngine.sharedEngine(), "soundPool")).getResourcePlaybacks(R.raw.play2).get(0);
		assertEquals(-1, bgm.loop);
		assertEquals(0, bgm.leftVolume, 0);
	}

	@Test
	public void flagsAndTotalAreSavedAndLoaded() {
		manager.sound = true;
		manager.effect = false;
		manager.total = 1234;
		manager.savePreferences();
		// Every value is changed between saving and loading, so the asserts only pass if loading
		// reads the saved ones back.
		manager.sound = false;
		manager.effect = true;
		manager.total = 0;
		manager.loadPreferences();
		assertTrue(manager.sound);
		assertFalse(manager.effect);
		assertEquals(1234, manager.total);
	}
}
