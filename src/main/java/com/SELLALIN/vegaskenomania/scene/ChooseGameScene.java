/*
 * Shows a game-picker layer with three image buttons; each plays the click sound and replaces the
 * running scene with the Keno start screen, the blackjack menu or the slot logo. Callers get it
 * through scene(), which wraps a new layer in a CCScene. The constructor shows an interstitial ad,
 * keeps the Keno activity and builds the buttons through initBG.
 */
package com.SELLALIN.vegaskenomania.scene;

import android.app.Activity;
import android.view.MotionEvent;

import com.SELLALIN.blackjack.scene.LandscapeScene;
import com.SELLALIN.blackjack.scene.MenuScene;
import com.SELLALIN.funslot.SoundManager;
import com.SELLALIN.funslot.scene.SlotLogo;
import com.SELLALIN.vegaskenomania.Keno;
import com.SELLALIN.vegaskenomania.R;
import com.applovin.adview.AppLovinInterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class ChooseGameScene extends LandscapeScene
{
	private CCMenuItem keno,blackjack,slot;
	private Keno mActivity = null;

	/**
	 * Private, so scene() is the only way in; the activity must be a Keno, or the cast below
	 * throws ClassCastException.
	 */
	private ChooseGameScene(Activity a) {
		super(a);
		
		// Runs on every call to scene(), since each call builds a new layer.
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
		// 生成 mActivity
		mActivity = (Keno)a;
		// 設定成可以接收 touch event
		
		this.setIsTouchEnabled( true );
		
		// 初始化背景
		this.initBG();
		
	}
	
    public static CCScene scene(Activity a)
    {
        CCScene scene = CCScene.node();
        
        ChooseGameScene layer = new ChooseGameScene(a);
        
        
        
        // add layer as a child to scene
        scene.addChild(layer);
        
        // return the scene
        return scene;
    }


	@Override
	protected void initBG() {
		// Keno 開始遊戲按鈕
		 // The selector strings must match the public one-argument Go* methods below, so renaming
		 // either breaks the buttons.
		 keno = CCMenuItemImage.item("keno0.png", "keno1.png",
		                                 this, "GoToBaccarat");
		 // The buttons sit in one row at y 320, spaced 320 apart at x 160, 480 and 800.
		 keno.setPosition(160,320);
		// 21點按鈕
		 blackjack = CCMenuItemImage.item("blackjack0.png","blackjack1.png", 
				 							this, "GoToBlackJack");
		 blackjack.setPosition(480,320);
		
		  slot = CCMenuItemImage.item("slot_icon.png", "slot_icon_h.png",
				                              this, "GoToSlot");
		  slot.setPosition(800,320);
		
		 CCMenu menu = CCMenu.menu(keno,slot,blackjack);
		 // Zeroing the menu's origin makes the item positions above count from the layer's corner,
		 // not from the menu's default placement.
		 menu.setPosition(CGPoint.zero());
		 addChild(menu);
		
	}
	
	/**
	 * Handler for the keno button; it passes the Keno activity kept by the constructor on to
	 * StartScene.
	 */
	public void GoToBaccarat(Object sender)
	{
		SoundManager.sharedSoundManager().playBGM(R.raw.click);
		// 換到開始畫面
		CCDirector.sharedDirector().replaceScene(StartScene.scene(mActivity));
	}

	 public void GoToBlackJack(Object sender)
	 {
		 SoundManager.sharedSoundManager().playBGM(R.raw.click);
		 CCDirector.sharedDirector().replaceScene(MenuScene.scene());
	 }
	 
	 public void GoToSlot(Object sender)
	 {
		 SoundManager.sharedSoundManager().playBGM(R.raw.click);
		 CCDirector.sharedDirector().replaceScene(SlotLogo.scene());
	 }
	 
	/**
	 * These hooks stay empty because initBG builds all the visible content.
	 */
	@Override
	protected void initLabel() {
	}

	@Override
	protected void initMenu() {
	}
	
	 
	 
	@Override
	protected void initSP() {
	}

	/**
	 * Adds nothing to the superclass's touch handling.
	 */
	@Override
    public boolean ccTouchesBegan(MotionEvent event)
	{
		return super.ccTouchesBegan(event);
	}

}
