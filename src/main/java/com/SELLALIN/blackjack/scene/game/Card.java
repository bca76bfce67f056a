package com.SELLALIN.blackjack.scene.game;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * A card that shows its back until showFront(true).
 */
public class Card extends CCSprite {
	private static final int WIDTH = 60;
	private static final int HEIGHT = 84;

	private final CCSpriteFrame front;
	private final CCSpriteFrame back;

	public Card(int cardId) {
		super("images/card_back.png");
		back = CCSpriteFrame.frame(getTexture(), CGRect.make(0, 0, WIDTH, HEIGHT), CGPoint.zero());
		// The faces sheet has a column a rank and a row a suit, as Game makes the id: 100 * suit + rank.
		CCTexture2D faces = CCTextureCache.sharedTextureCache().addImage("images/cards.png");
		front = CCSpriteFrame.frame(faces, CGRect.make(cardId % 100 * WIDTH, cardId / 100 * HEIGHT, WIDTH, HEIGHT), CGPoint.zero());
	}

	public void showFront(boolean show) {
		setDisplayFrame(show ? front : back);
	}
}
