/*
 * Checks the game chooser that Keno starts on, through taps at its 960x640 points: each of its
 * three buttons opens its scene, and blackjack's title menu leads on to the table.
 */
package com.SELLALIN.vegaskenomania;

import static com.SELLALIN.vegaskenomania.AppDriver.layer;
import static com.SELLALIN.vegaskenomania.AppDriver.played;
import static com.SELLALIN.vegaskenomania.AppDriver.start;
import static com.SELLALIN.vegaskenomania.AppDriver.tap;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.SELLALIN.blackjack.scene.GameScene;
import com.SELLALIN.blackjack.scene.MenuScene;
import com.SELLALIN.funslot.scene.SlotLogo;
import com.SELLALIN.vegaskenomania.scene.ChooseGameScene;
import com.SELLALIN.vegaskenomania.scene.StartScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class KenoTest {
	@Test
	public void startsOnTheGameChooser() {
		Keno keno = start();
		// onCreate publishes the live activity, which the driver's touches and preferences rely
		// on.
		assertSame(keno, Keno.activity);
		assertTrue(layer() instanceof ChooseGameScene);
	}

	@Test
	public void kenoButtonClicksAndOpensTheStartScreen() {
		start();
		// The left button is Keno; its click sound goes to the engine's music pool.
		tap(160, 320);
		assertTrue(layer() instanceof StartScene);
		assertTrue(played("soundPool", R.raw.click));
	}

	@Test
	public void slotButtonOpensTheSlotLogo() {
		start();
		tap(800, 320);
		assertTrue(layer() instanceof SlotLogo);
	}

	@Test
	public void blackJackButtonOpensTheTitleMenuWithItsMusic() {
		start();
		tap(480, 320);
		assertTrue(layer() instanceof MenuScene);
		// Opening the title menu starts the play1 music, the same track the table's tests check.
		assertTrue(played("soundPool", R.raw.play1));
	}

	@Test
	public void newGameOpensTheTable() {
		start();
		tap(480, 320);
		// (507, 363) on the title menu is new game.
		tap(507, 363);
		assertTrue(layer() instanceof GameScene);
	}
}
