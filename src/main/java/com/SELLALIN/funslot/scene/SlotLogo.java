package com.SELLALIN.funslot.scene;

import com.SELLALIN.blackjack.scene.LandscapeScene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCSprite;

/**
 * The slot game's logo screen. The slot game itself is not in this source, so it shows the logo
 * only.
 */
public class SlotLogo extends LandscapeScene {

	private SlotLogo() {
		initBG();
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new SlotLogo());
		return scene;
	}

	@Override
	protected void initBG() {
		CCSprite spLogo = CCSprite.sprite("slot_logo.png");
		spLogo.setPosition(480.0f, 320.0f);
		addChild(spLogo);
	}
}
