/*
 * Shows a settings panel with two toggle buttons, one for background music and one for effects. It
 * reads its starting flags straight from the "BlackJack" preferences and keeps edits in its own
 * sound and effect fields while open. onClose(true) pushes those flags into the shared
 * BlackJackManager and saves them; onClose(false) restores the manager's current flags.
 * ccTouchesBegan toggles whichever button contains the touch.
 */
package com.SELLALIN.blackjack.scene;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.SELLALIN.blackjack.BlackJackManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class SettingLayer  extends CCLayer {
	
    /**
     * Index 0 shows the on state and 1 the off state; every update picks flag ? 0 : 1.
     */
    private CCSpriteFrame[] bgmFrames = new CCSpriteFrame[2];
    private CCSpriteFrame[] effectFrames = new CCSpriteFrame[2];
    
	private BlackJackManager myManager;

	private boolean sound;
	private boolean effect;
	
    private  CCSprite btnBGM;
    private  CCSprite btnEffect;

	public SettingLayer(){
		
		myManager = BlackJackManager.sharedBlackJackManager();
		
	    this.setIsTouchEnabled(true);
	    
	    SharedPreferences prefs = CCDirector.sharedDirector().getActivity().getSharedPreferences("BlackJack", 0);
	    
		CCSprite spBack = CCSprite.sprite("images/bgBlack.png");      
		// 480, 320 is the middle of a 960 x 640 area.
		spBack.setPosition(480.0f, 320.0f);
		this.addChild(spBack);
	    

		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("images/button/speaker0.png");
		// Each frame covers its whole texture with a zero offset.
		bgmFrames[0] = CCSpriteFrame.frame(texture, CGRect.make(0,0,texture.getWidth(),texture.getHeight()), CGPoint.zero());

		texture = CCTextureCache.sharedTextureCache().addImage("images/button/speaker1.png");
		bgmFrames[1] = CCSpriteFrame.frame(texture, CGRect.make(0,0, texture.getWidth(), texture.getHeight()), CGPoint.zero());
		
		 texture = CCTextureCache.sharedTextureCache().addImage("images/button/headphone0.png");
		effectFrames[0] = CCSpriteFrame.frame(texture, CGRect.make(0,0,texture.getWidth(),texture.getHeight()), CGPoint.zero());

		 texture = CCTextureCache.sharedTextureCache().addImage("images/button/headphone1.png");
		effectFrames[1] = CCSpriteFrame.frame(texture, CGRect.make(0,0, texture.getWidth(), texture.getHeight()), CGPoint.zero());
		
	
		// Read from storage rather than from the manager, so with nothing saved both buttons start
		// off and show frame 1.
		sound = prefs.getBoolean("sound", false);
		btnBGM = CCSprite.sprite(bgmFrames[sound ? 0 : 1]);
	    btnBGM.setPosition(560.0f, 410.0f);
		this.addChild(btnBGM);
		
		effect = prefs.getBoolean("effect", false);
		btnEffect = CCSprite.sprite(effectFrames[effect ? 0 : 1]);
	    btnEffect.setPosition(560.0f, 290.0f);
		this.addChild(btnEffect);
	}

	public void onBGM(){
		sound = !sound;
		btnBGM.setDisplayFrame(bgmFrames[sound ? 0 : 1]);
	}
	
	
	public void onClose(boolean save){
		if(save){
			// Going through the setters updates the engine volumes before the flags are saved.
			myManager.setSoundEnabled(sound);
			myManager.setEffectEnabled(effect);
			myManager.savePreferences();
		}else{
			// Discards any toggles made since opening and puts the flags and both icons back to
			// what the manager holds.
			sound = myManager.sound;
			effect = myManager.effect;			
			btnBGM.setDisplayFrame(bgmFrames[sound ? 0 : 1]);
			btnEffect.setDisplayFrame(effectFrames[effect ? 0 : 1]);
		}
	}
	
	

	public void onEffect(){
		effect = !effect;
		btnEffect.setDisplayFrame(effectFrames[effect ? 0 : 1]);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event){
		// Converted to this layer's space so it can be compared with the buttons' bounding boxes.
		CGPoint location = convertTouchToNodeSpace(event);		
		return actionBegan(location);
		
    }
	


	
	private boolean actionBegan(CGPoint point){
		// A hidden layer still returns true, so the touch is consumed without toggling. The two
		// checks are independent, so a point inside both boxes toggles both.
		if(this.getVisible()){
			if(CGRect.containsPoint(btnBGM.getBoundingBox(), point)){
				onBGM();
			}
			if(CGRect.containsPoint(btnEffect.getBoundingBox(), point)){
				onEffect();
			}
		}
		return true;
	}
	
	
}
