/*
 * Plain JUnit tests of Game and Player: the bet's limits, dealing from a full deck, and hand
 * totals with the ace. Ranks run from 0 for the ace to 12 for the king, and rank r counts r + 1 up
 * to 10.
 */
package com.SELLALIN.blackjack.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameTest {
	@Test
	public void betStaysWithinTheBalanceAnd200() {
		Game game = new Game();
		assertTrue(game.addBet(100));
		assertTrue(game.addBet(100));
		// 200 is the cap, so one more fails.
		assertFalse(game.addBet(1));
		game.removeBet(100);
		assertEquals(100, game.bet);
		game.total = 150;
		// The limit is the whole total, not what is left: 100 already bet plus 100 passes 150.
		assertFalse(game.addBet(100));
		game.setMaxBet();
		assertEquals(150, game.bet);
		game.setMinBet();
		assertEquals(1, game.bet);
	}

	@Test
	public void eachDealIsTwoCardsEachFromAFresh52CardDeck() {
		Game game = new Game();
		game.createPlayer(0);
		game.createPlayer(1);
		// The second deal finds the deck emptied by the first round.
		for (int deal = 0; deal < 2; deal++) {
			game.dealCard();
			assertEquals(2, game.getPlayer(0).getCardCount());
			assertEquals(2, game.getPlayer(1).getCardCount());
			Set<Integer> cards = new HashSet<Integer>(game.getPlayer(0).getCards());
			cards.addAll(game.getPlayer(1).getCards());
			for (int i = 0; i < 48; i++)
				cards.add(game.getCard());
			assertEquals(52, cards.size());
			for (int card : cards)
				assertTrue(card / 100 < 4 && card % 100 < 13);
		}
	}

	private static Player hand(int... cards) {
		Player player = new Game().createPlayer(0);
		for (int card : cards)
			player.addCard(card);
		return player;
	}

	@Test
	public void totalsCountTheAceAsOneAndBlackjackIsAnAceWithATen() {
		Player aceKing = hand(0, 312);
		// Ace 1 plus king 10 gives 11; the blackjack check does not need the ace counted as 11 in
		// the total.
		assertEquals(11, aceKing.getTotal());
		assertTrue(aceKing.containsAce());
		assertTrue(aceKing.isBlackJack());
		assertTrue(hand(109, 200).isBlackJack());
		Player faces = hand(11, 112);
		assertEquals(20, faces.getTotal());
		assertFalse(faces.containsAce());
		assertFalse(faces.isBlackJack());
		assertEquals(10, hand(0, 8).getTotal());
		assertFalse(hand(0, 8).isBlackJack());
		assertFalse(hand(0, 100).isBlackJack());
	}
}
