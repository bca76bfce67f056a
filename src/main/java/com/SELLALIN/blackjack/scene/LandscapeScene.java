/*
 * Base layer that places every scene on a 960 x 640 logical canvas and scales itself to the real
 * window, so subclasses position nodes in logical coordinates. Its init hooks are empty, and a
 * subclass must override them and call them itself.
 */
package com.SELLALIN.blackjack.scene;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class LandscapeScene extends CCLayer {
	private final int LOGIC_WIDTH;
	private final int LOGIC_HEIGHT;
	private final float SCALE_WIDTH;
	private final float SCALE_HEIGHT;

	protected final CGSize winSize;

	protected LandscapeScene() {
		CGSize size = CCDirector.sharedDirector().winSize();

		// Every branch picks 960 x 640.
		if (size.width / size.height > 1.6) {
			LOGIC_WIDTH = 960;
			LOGIC_HEIGHT = 640;
		}

		else if (size.width / size.height > 1.4) {
			LOGIC_WIDTH = 960;
			LOGIC_HEIGHT = 640;
		} else { // normal size to landscape
			LOGIC_WIDTH = 960;
			LOGIC_HEIGHT = 640;
		}

		// A 1280 x 800 window gives 1.333 by 1.25; when the window ratio differs from 3:2 the two
		// axes scale differently.
		SCALE_WIDTH = size.width / LOGIC_WIDTH;
		SCALE_HEIGHT = size.height / LOGIC_HEIGHT;

		// Canvas
		winSize = CGSize.make(LOGIC_WIDTH, LOGIC_HEIGHT);

		setScaleX(SCALE_WIDTH);
		setScaleY(SCALE_HEIGHT);

		// Anchoring at the origin makes the scaling stretch from the bottom-left corner.
		setAnchorPoint(0.0f, 0.0f);
		setPosition(0.0f, 0.0f);
	}

	/** Lays out as the constructor above; like it, it calls none of the hooks below. */
	protected LandscapeScene(Activity a) {
		this();
	}

	protected void initBG() {
	}

	protected void initLabel() {
	}

	protected void initMenu() {
	}

	protected void initSP() {
	}
}
