package com.SELLALIN.blackjack.scene.game;

import org.cocos2d.nodes.CCSprite;

public class CCChip extends CCSprite {
	/** Values by chip type, in GameScene's chipValue order. */
	private static final int[] VALUES = { 1, 5, 25, 100 };

	private final int value;

	public CCChip(int type) {
		super(String.format("images/chip%d.png", VALUES[type]));
		value = VALUES[type];
	}

	public int getValue() {
		return value;
	}
}
