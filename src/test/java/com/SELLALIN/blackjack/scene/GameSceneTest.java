/*
 * Drives the blackjack table end to end under Robolectric at a 960x640 landscape size: each test
 * starts the app, taps through the chooser and the title menu, then bets, deals and plays by taps
 * and drags at screen points. Helpers read GameScene's and Game's private fields by reflection to
 * check labels, chips and card rows, and to set hands and the deck after a deal so that a round's
 * outcome is fixed. Balances are read back from Game and from the saved preferences.
 */
package com.SELLALIN.blackjack.scene;

import static com.SELLALIN.vegaskenomania.AppDriver.drag;
import static com.SELLALIN.vegaskenomania.AppDriver.field;
import static com.SELLALIN.vegaskenomania.AppDriver.layer;
import static com.SELLALIN.vegaskenomania.AppDriver.played;
import static com.SELLALIN.vegaskenomania.AppDriver.prefs;
import static com.SELLALIN.vegaskenomania.AppDriver.start;
import static com.SELLALIN.vegaskenomania.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.SELLALIN.blackjack.BlackJackManager;
import com.SELLALIN.blackjack.scene.game.CCChip;
import com.SELLALIN.blackjack.scene.game.Card;
import com.SELLALIN.blackjack.scene.game.PlayerCard;
import com.SELLALIN.vegaskenomania.R;
import com.SELLALIN.vegaskenomania.scene.ChooseGameScene;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table's play, run from the app's start by touches. Card ids are 100 x suit + rank, the ace
 * rank 0 and the king 12. Where a test needs a given hand, it sets the players' cards and the
 * cards left in the deck after the deal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class GameSceneTest {
	private GameScene table;

	@Before
	public void openTable() {
		start();
		// (480, 320) picks blackjack on the chooser and (507, 363) is new game on its title menu,
		// the same taps KenoTest makes.
		tap(480, 320);
		tap(507, 363);
		// The table is the first child of the running scene.
		table = (GameScene) layer();
	}

	/** Drags chip type 0 to 3 (1, 5, 25, 100) from its stack, by its middle, to (x, y). */
	private void dragChip(int type, float x, float y) {
		// Each stack sits 60 right and 25 lower than the one before: type 2, the 25, is grabbed at
		// (162, 105).
		drag(42 + 60 * type, 155 - 25 * type, x, y);
	}

	/** Bets 25 and deals; a round that a blackjack ends at the deal is passed by. */
	private void deal() {
		do {
			// The tile shows a finished round; a tap on it at (480, 370) opens the next betting
			// round.
			if (shown("tile"))
				tap(480, 370);
			// (150, 260) is on the bet table and (850, 80) is the deal button; the loop goes round
			// again while the deal has already shown a result.
			dragChip(2, 150, 260);
			tap(850, 80);
		} while (shown("tile"));
	}

	private void hand(int player, int... cards) {
		// getCards hands back the player's own vector, so editing it changes the hand Game scores;
		// the card sprites stay as dealt.
		Vector<Integer> hand = table.mGame.getPlayer(player).getCards();
		hand.clear();
		for (int card : cards)
			hand.add(card);
	}

	/** The deck's cards after the deal: what hits and the dealer draw. */
	private void deck(Integer... cards) {
		// Empties what the deal left in the private deck, so every later draw in the round comes
		// from these cards.
		Vector<Integer> deck = field(table.mGame, "mCards");
		deck.clear();
		deck.addAll(Arrays.asList(cards));
	}

	private String text(String label) {
		return ((CCLabel) field(table, label)).getString();
	}

	private boolean shown(String node) {
		return ((CCNode) field(table, node)).getVisible();
	}

	private PlayerCard row(int player) {
		return ((PlayerCard[]) field(table, "mPlayerCards"))[player];
	}

	private List<Integer> bettedValues() {
		List<Integer> values = new Vector<Integer>();
		// Chips on the bet table, in the order they went down.
		for (CCChip chip : (Vector<CCChip>) field(table, "bettedChips"))
			values.add(chip.getValue());
		return values;
	}

	private long count(Class<?> type) {
		// Direct children only: dealt cards sit inside the PlayerCard rows, so the one Card
		// counted at opening is the deck.
		return table.getChildren().stream().filter(type::isInstance).count();
	}

	private static CCTexture2D back() {
		// The cache returns the same texture for the same file, so == with it tells a card still
		// showing its back.
		return CCTextureCache.sharedTextureCache().addImage("images/card_back.png");
	}

	@Test
	public void tableOpensWithChipsDeckAndBetMenu() {
		// With nothing saved the table opens at 2000 and an empty pot, in the betting menu.
		assertEquals("2000$", text("lblYou"));
		assertEquals("0$", text("lblPot"));
		assertTrue(shown("menuBet"));
		assertFalse(shown("menuPlay"));
		// The four chip stacks, one per value.
		assertEquals(4, count(CCChip.class));
		assertEquals(1, count(Card.class));
		assertTrue(played("soundPool", R.raw.play1));
	}

	@Test
	public void chipsDraggedOntoTheBetTableAreBetAndTakenBackByTap() {
		// Types 1 and 3 put a 5 and a 100 on the table.
		dragChip(1, 150, 260);
		dragChip(3, 200, 240);
		// 100 more would pass 200, and a chip dropped off the table is discarded.
		dragChip(3, 100, 230);
		dragChip(0, 600, 400);
		assertEquals(Arrays.asList(5, 100), bettedValues());
		assertEquals("105$", text("lblPot"));
		assertEquals("1895$", text("lblYou"));
		// Four stacks plus the two chips betted.
		assertEquals(6, count(CCChip.class));
		// Tapping a betted chip takes it back: here the 100 at (200, 240).
		tap(200, 240);
		assertEquals(5, table.mGame.bet);
		assertEquals("5$", text("lblPot"));
	}

	@Test
	public void maxBetIsPaidInChipsFrom100DownAndMinBetLeavesOne() {
		// 130 is under the 200 cap, so max bet at (680, 80) stakes it all, paid 100 + 25 + 5 from
		// the largest chip down.
		table.mGame.total = 130;
		tap(680, 80);
		assertEquals(130, table.mGame.bet);
		assertEquals(Arrays.asList(100, 25, 5), bettedValues());
		assertEquals("0$", text("lblYou"));
		// (510, 80) is min bet, which leaves a single 1 chip in place of the rest.
		tap(510, 80);
		assertEquals(1, table.mGame.bet);
		assertEquals(Arrays.asList(1), bettedValues());
		assertEquals("1$", text("lblPot"));
	}

	@Test
	public void betDealsTwoCardsEachWithTheDealersSecondFaceDown() {
		deal();
		for (int i = 0; i < 2; i++) {
			assertEquals(2, table.mGame.getPlayer(i).getCardCount());
			for (int j = 0; j < 2; j++) {
				Card card = row(i).getCard(j);
				// Rows start at x 270 with 30 between cards; the player's is at y 170 and the
				// dealer's at 440.
				assertEquals(270 + 30 * j, card.getPosition().x, 0);
				assertEquals(170 + 270 * i, card.getPosition().y, 0);
				// Only the dealer's (i = 1) second card (j = 1) shows its back.
				assertEquals(i + j == 2, card.getTexture() == back());
			}
		}
		assertTrue(text("lblYourPoint").startsWith("" + table.mGame.getPlayer(0).getTotal()));
		assertEquals("25$", text("lblPot"));
		assertTrue(shown("menuPlay"));
		assertFalse(shown("menuBet"));
	}

	@Test
	public void hitToTwentyOneStandsByItself() {
		deal();
		int total = table.mGame.total;
		// King (10) and rank 4 (a five) make 15; the deck's rank 5, a six, brings the hit to 21,
		// and the dealer holds 18.
		hand(0, 12, 4);
		hand(1, 12, 7);
		deck(5);
		tap(850, 80);
		// The third card lands at 270 + 2 x 30 = 330, face up.
		Card third = row(0).getCard(2);
		assertEquals(330, third.getPosition().x, 0);
		assertEquals(170, third.getPosition().y, 0);
		assertNotSame(back(), third.getTexture());
		// 21 stands against the dealer's 18 and wins.
		assertEquals(total + 25, table.mGame.total);
		assertTrue(shown("tile"));
	}

	@Test
	public void standTurnsTheHoleCardAndTheDealerDrawsBelow17() {
		deal();
		int total = table.mGame.total;
		// Player 17; the dealer's king and five make 15, so the dealer draws the queen and busts
		// at 25.
		hand(0, 12, 6);
		hand(1, 12, 4);
		deck(11);
		tap(680, 80);
		// Standing turned the hole card face up, and the drawn card took the third place.
		assertNotSame(back(), row(1).getCard(1).getTexture());
		assertEquals(330, row(1).getCard(2).getPosition().x, 0);
		assertEquals("Dealer Bust. You Wins", text("lblPrompt"));
		assertEquals("25$", text("lblNet"));
		// The win is already saved when the round ends.
		assertEquals(total + 25, prefs().getInt("total", 0));
	}

	@Test
	public void doubleBetsTwiceOnOneCardThenStands() {
		deal();
		int total = table.mGame.total;
		// King and rank 1 (a two) make 12; double at (510, 80) draws the five for 17 and then
		// stands against 18.
		hand(0, 12, 1);
		hand(1, 12, 7);
		deck(4);
		tap(510, 80);
		assertEquals(3, table.mGame.getPlayer(0).getCardCount());
		// 17 against 18 loses the doubled bet.
		assertEquals("-50$", text("lblNet"));
		assertEquals(total - 50, table.mGame.total);
		// With less than the bet left over, the double stakes no more than the balance.
		deal();
		// The 40 here is below the doubled 50.
		table.mGame.total = 40;
		hand(0, 12, 1);
		hand(1, 12, 7);
		deck(4);
		tap(510, 80);
		assertEquals("-40$", text("lblNet"));
		// Losing the whole 40 saves a balance of 0; the default of -1 shows it was written.
		assertEquals(0, prefs().getInt("total", -1));
	}

	@Test
	public void insuredLossToADealerBlackjackCostsHalfTheBet() {
		deal();
		int total = table.mGame.total;
		hand(0, 12, 7);
		// The dealer holds an ace up and a king, a blackjack.
		hand(1, 0, 12);
		// As the deal does: the dealer's ace offers insurance.
		table.checkCards();
		// (850, 150) takes insurance, and the pot label says so.
		tap(850, 150);
		assertEquals("25$ Insured", text("lblPot"));
		tap(680, 80);
		assertEquals("Blackjack for Dealer. Dealer Wins.", text("lblPrompt"));
		// The loss is half of 25, kept as the whole number 12.
		assertEquals(total - 12, table.mGame.total);
	}

	@Test
	public void tappingTheResultStartsABettingRoundWithEmptyHands() {
		deal();
		// Stand at (680, 80) ends the round.
		tap(680, 80);
		tap(480, 370);
		assertFalse(shown("tile"));
		assertFalse(shown("lblPrompt"));
		// Both rows lose their card sprites.
		assertEquals(0, row(0).getChildren().size());
		assertEquals(0, row(1).getChildren().size());
		assertTrue(shown("menuBet"));
		assertEquals("0$", text("lblPot"));
		// A 1 chip bet now shows the betting round is open.
		dragChip(0, 150, 260);
		assertEquals(1, table.mGame.bet);
	}

	@Test
	public void settingsTurnTheTableOffAndAcceptSavesWhileCancelRestores() {
		// (850, 590) opens the settings; while they show, a dragged chip is not bet.
		tap(850, 590);
		SettingLayer settings = field(table, "settingLayer");
		assertTrue(settings.getVisible());
		dragChip(0, 150, 260);
		assertEquals(0, table.mGame.bet);
		// (560, 410) toggles sound, here to on, and (430, 140) accepts, which hides the panel,
		// saves and updates the manager.
		tap(560, 410);
		tap(430, 140);
		assertFalse(settings.getVisible());
		assertTrue(prefs().getBoolean("sound", false));
		assertTrue(BlackJackManager.sharedBlackJackManager().sound);
		dragChip(0, 150, 260);
		// The table takes bets again once the panel is gone.
		assertEquals(1, table.mGame.bet);

		tap(850, 590);
		// (560, 290) toggles effect and (530, 140) cancels, so the panel and preferences keep
		// effect off.
		tap(560, 290);
		tap(530, 140);
		assertFalse((Boolean) field(settings, "effect"));
		assertFalse(prefs().getBoolean("effect", true));
		dragChip(0, 150, 260);
		assertEquals(2, table.mGame.bet);
	}

	@Test
	public void repeatSavesABalanceOf2000AndStartsAFreshRound() {
		table.mGame.total = 700;
		dragChip(0, 150, 260);
		// (920, 590) is repeat: it puts the balance back to 2000, saves it and clears the bet.
		tap(920, 590);
		assertEquals(2000, prefs().getInt("total", 0));
		assertEquals("2000$", text("lblYou"));
		assertEquals(0, table.mGame.bet);
	}

	@Test
	public void homeReturnsToTheChooserAndTheNextTableKeepsTheBalance() {
		table.mGame.total = 1234;
		// (780, 590) goes home, saving the balance on the way.
		tap(780, 590);
		assertTrue(layer() instanceof ChooseGameScene);
		assertEquals(1234, prefs().getInt("total", 0));
		tap(480, 320);
		tap(507, 363);
		table = (GameScene) layer();
		// The new table loads the saved balance.
		assertEquals("1234$", text("lblYou"));
	}

	/** Deals, sets the hands and the deck, makes the move, and gives the prompt and the net. */
	private String play(int[] player, int[] dealer, Runnable move, Integer... deck) {
		deal();
		int total = table.mGame.total;
		hand(0, player);
		hand(1, dealer);
		deck(deck);
		move.run();
		String net = text("lblNet");
		// Whatever the outcome, the net label, such as -25$, must equal the change in the balance.
		assertEquals(total + Integer.parseInt(net.replace("$", "")), table.mGame.total);
		String result = text("lblPrompt") + " " + net;
		// Closes the result so the next play begins from betting.
		tap(480, 370);
		return result;
	}

	@Test
	public void roundsEndWithTheirPromptAndPay() {
		// checkCards is what the deal runs, so calling it after setting the hands judges them as
		// just dealt, blackjacks included.
		Runnable stand = () -> tap(680, 80), hit = () -> tap(850, 80), dealt = table::checkCards;
		// King and queen, 20, stand and win.
		assertEquals("You cards is higher than dealer. You wins. 25$", play(new int[] { 12, 11 }, new int[] { 12, 6 }, stand));
		// The ace counts 11 where that stays within 21.
		assertEquals("You cards is higher than dealer. You wins. 25$", play(new int[] { 0, 6 }, new int[] { 12, 6 }, stand));
		// 20 each is a push, paying 0.
		assertEquals("Dealer and Player Card Matches. Game Draw 0$", play(new int[] { 12, 7 }, new int[] { 11, 7 }, stand));
		// 15 stands against 18 and loses.
		assertEquals("You cards is lower than dealer. Dealer Wins. -25$", play(new int[] { 12, 4 }, new int[] { 12, 7 }, stand));
		assertEquals("Blackjack for Dealer. Dealer Wins. -25$", play(new int[] { 12, 7 }, new int[] { 0, 12 }, stand));
		// The dealer stands on a soft 20.
		assertEquals("You cards is lower than dealer. Dealer Wins. -25$", play(new int[] { 12, 8 }, new int[] { 0, 8 }, stand, 4, 12));
		// 20 hit with a five busts at 25.
		assertEquals("You Bust. Dealer Wins. -25$", play(new int[] { 12, 11 }, new int[] { 12, 7 }, hit, 4));
		// A hit to 21 with the ace counted 11 stands by itself.
		assertEquals("You cards is higher than dealer. You wins. 25$", play(new int[] { 0, 4 }, new int[] { 12, 7 }, hit, 4));
		// A player blackjack at the deal pays 37, one and a half times 25 kept whole.
		assertEquals("BlackJack! You Wins. 37$", play(new int[] { 0, 12 }, new int[] { 12, 6 }, dealt));
		// Blackjack on both sides is a draw.
		assertEquals("Dealer and Player Card Matches. Game Draw 0$", play(new int[] { 0, 12 }, new int[] { 0, 11 }, dealt));
	}
}
