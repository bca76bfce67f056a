package com.SELLALIN.blackjack.scene.game;

import com.SELLALIN.blackjack.scene.GameScene;

import java.util.Vector;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * One hand's row of cards: the first at (x, y), each next one 30 to the right.
 */
public class PlayerCard extends CCNode {
	/** How many of the row's cards have been dealt to their places. */
	public int DeckCard = 0;

	private final int x;
	private final int y;
	private final Vector<Card> cards = new Vector<Card>();

	public PlayerCard(GameScene scene, int index, int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void addCard(Card card) {
		cards.add(card);
		addChild(card);
	}

	public Card getCard(int index) {
		return cards.get(index);
	}

	/** Flies the cards not dealt yet from the deck to their places in the row. */
	public void doDeck() {
		for (; DeckCard < cards.size(); DeckCard++) {
			Card card = cards.get(DeckCard);
			card.setAnchorPoint(0, 0);
			card.setPosition(600, 580);
			card.setRotation(30f);
			CCMoveTo move_to = CCMoveTo.action(0.3f, CGPoint.make(x + DeckCard * 30, y));
			card.runAction(CCSpawn.actions(move_to, CCRotateTo.action(0.3f, 0)));
		}
	}

	public void empty() {
		for (int i = 0; i < cards.size(); i++)
			cards.get(i).removeFromParentAndCleanup(true);
		cards.clear();
		DeckCard = 0;
	}
}
