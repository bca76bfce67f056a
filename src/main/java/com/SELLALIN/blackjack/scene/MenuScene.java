/*
 * Builds the title screen. scene() wraps a new MenuScene in a CCScene. Building it shows a
 * Chartboost interstitial, reloads the stored settings, draws the background and four buttons, and
 * starts the first background track looping. Each button shows another interstitial and fades to
 * the game scene.
 */
package com.SELLALIN.blackjack.scene;

import com.SELLALIN.blackjack.BlackJackManager;
import com.chartboost.sdk.Chartboost;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

public class MenuScene extends LandscapeScene
{
	private BlackJackManager myBlackjack;
	

	public static CCScene scene()
	{
	    CCScene scene = CCScene.node();
	    MenuScene layer = new MenuScene();
	    scene.addChild(layer);
	    return scene;
	}

     
	protected MenuScene()
	{
    	Chartboost.sharedChartboost().showInterstitial();
    	myBlackjack = BlackJackManager.sharedBlackJackManager();
    	// This reload comes after sharedBlackJackManager, so effect returns to its stored value
    	// (false if never saved), even though creating the manager set it true; the effects volume
    	// is not changed by it.
    	myBlackjack.loadPreferences();

		// Called here because LandscapeScene's constructor calls none of the hooks; the layer's
		// scaling is already set by then.
		initBG();
		initMenu();
		
		// Loops regardless of the sound flag; whether it is heard depends on the volume
		// setSoundEnabled last set.
		myBlackjack.playBGM(BlackJackManager.EffectType.BG_PLAY1);
		
	}
	
	protected void initBG(){
		
	    CCSprite spBG = CCSprite.sprite("images/Mainamenu_bk.png");
		spBG.setPosition(0.0f, 0.0f);
		// Anchoring at the bottom-left and placing at the origin lays the image over the canvas
		// from its corner.
		spBG.setAnchorPoint(0.0f, 0.0f);
			    
		addChild(spBG);
		
		setIsTouchEnabled(true);
		
	}
	
	
	protected void initMenu() 
	{
		// All four buttons call onPlay, which is looked up by name on this scene and must stay
		// public, taking one Object.
		CCMenuItemImage btnPlay = CCMenuItemImage.item("images/Newgrame_btn_nml.png", "images/Newgrame_btn_act.png", this, "onPlay");
		// Positions are in the 960 x 640 logical space set by LandscapeScene.
		btnPlay.setPosition(507.0f, 363.0f);

		CCMenuItemImage btnContinue = CCMenuItemImage.item("images/Continue_btn_nml.png", "images/Continue_btn_act.png", this, "onPlay");
		btnContinue.setPosition(507.0f, 308.0f);
		
		CCMenuItemImage btnOpt = CCMenuItemImage.item("images/setting_nml.png", "images/setting_act.png", this, "onPlay");
		btnOpt.setPosition(507.0f,240.0f);

		
		CCMenuItemImage btnHelp = CCMenuItemImage.item("images/How_nml.png", "images/how_act.png", this, "onPlay");
		btnHelp.setPosition(507.0f, 180.0f);

	    CCMenu menu = CCMenu.menu(btnPlay, btnContinue, btnOpt, btnHelp);
	    menu.setAnchorPoint(0.0f, 0.0f);
	    menu.setPosition(0.0f, 0.0f);
		
		addChild(menu);
	}
	
	public void onPlay(Object sender) 
	{
		Chartboost.sharedChartboost().showInterstitial();
		// Replaces the running scene with GameScene.scene() through a 0.5 second fade.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f, GameScene.scene()));
	}

	
}
