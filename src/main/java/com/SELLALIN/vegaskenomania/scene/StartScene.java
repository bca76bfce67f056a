package com.SELLALIN.vegaskenomania.scene;

import android.app.Activity;

import com.SELLALIN.blackjack.scene.LandscapeScene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCSprite;

/**
 * Keno's start screen. The Keno game itself is not in this source, so it shows its art only.
 */
public class StartScene extends LandscapeScene {

	private StartScene(Activity a) {
		super(a);
		initBG();
	}

	public static CCScene scene(Activity a) {
		CCScene scene = CCScene.node();
		scene.addChild(new StartScene(a));
		return scene;
	}

	@Override
	protected void initBG() {
		CCSprite spBG = CCSprite.sprite("keno_start.png");
		spBG.setAnchorPoint(0.0f, 0.0f);
		spBG.setPosition(0.0f, 0.0f);
		addChild(spBG);
	}
}
