/*
 * Keeps one app-wide holder for audio and saved settings. The first call to sharedBlackJackManager
 * builds it, preloads every clip and reads the stored flags and chip total. A sound is chosen by
 * EffectType, whose ordinal indexes idEffect, so the enum and that array must keep the same order
 * and length. savePreferences and loadPreferences use the same preferences file and keys that
 * SettingLayer reads directly.
 */
package com.SELLALIN.blackjack;

import android.content.SharedPreferences;

import com.SELLALIN.vegaskenomania.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class BlackJackManager {


	public enum EffectType{
		BG_PLAY1,
		BG_PLAY2,
		EF_LOSE,
		EF_WIN,
		EF_CARDTHROW,
		EF_BIDME,
		EF_SOUND3,
		EF_SOUND4
	}
	

	private static BlackJackManager _sharedBlackJackManager = null;



	public boolean effect;
	public boolean sound;
	
	public int total;

	

	
    /**
     * Entry i holds the clip for the EffectType whose ordinal is i; BG_PLAY1 is entry 0.
     */
    private int[] idEffect = {R.raw.play1, R.raw.play2, R.raw.lose, R.raw.win, R.raw.card_throw, R.raw.bid_me, R.raw.sound3, R.raw.sound4};
    private SoundEngine soundEngine;

	private BlackJackManager() {

		soundEngine = SoundEngine.sharedEngine();

		soundEngine.unmute();

		//add sound effect
        for(int i=EffectType.BG_PLAY1.ordinal();i<=EffectType.EF_SOUND4.ordinal();i++){
        	// The loop runs from BG_PLAY1 to EF_SOUND4, so a type added after EF_SOUND4 would not
        	// be preloaded.
        	soundEngine.preloadEffect(CCDirector.sharedDirector().getActivity(), idEffect[i]);
        }

    	// Sets the flags and total only; neither engine volume is changed here.
    	loadPreferences();
	}

	//---------------------------------------------------
	/** release mothred  */
	public static void releaseSoundMgr(){
		// Needs an existing instance; afterwards the next sharedBlackJackManager call builds and
		// preloads a fresh one.
		_sharedBlackJackManager.releaseAll();
		_sharedBlackJackManager = null;
	}

	private void releaseAll(){
		soundEngine.realesAllEffects();
		soundEngine.realesAllSounds();
	}

	/** creation mothred  */
	public static BlackJackManager sharedBlackJackManager(){
		if(_sharedBlackJackManager == null){
			_sharedBlackJackManager= new BlackJackManager();
			// This runs after the constructor's loadPreferences, so a new instance always starts
			// with effect true and full effects volume, whatever was stored; sound keeps its
			// stored value.
			_sharedBlackJackManager.setEffectEnabled(true);
		}

		return _sharedBlackJackManager;
	}

	/** control effect state */
	public void setEffectEnabled(boolean enabled){
		// The flag also gates playEffect.
		effect = enabled;
		if(enabled)
			SoundEngine.sharedEngine().setEffectsVolume(1.0f);
		else
			SoundEngine.sharedEngine().setEffectsVolume(0.0f);
    }


	public void setSoundEnabled(boolean enabled){
		sound = enabled;
		if(enabled)
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
	}
	
	
	public void playBGM(EffectType eType){
		// The last argument makes the clip loop.
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), idEffect[eType.ordinal()], true);	
	}
	

	public void playEffect(EffectType eType){
		if(effect)
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), idEffect[eType.ordinal()]);
	}
	

	public void savePreferences(){
		// Mode 0 opens the app-private "BlackJack" file.
		SharedPreferences prefs = CCDirector.sharedDirector().getActivity().getSharedPreferences("BlackJack", 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("sound", sound);
		edit.putBoolean("effect", effect);
		edit.putInt("total", total);
		// commit writes synchronously before returning.
		edit.commit();
	}
	

	public void loadPreferences(){
		SharedPreferences prefs = CCDirector.sharedDirector().getActivity().getSharedPreferences("BlackJack", 0);
		sound = prefs.getBoolean("sound", false);
		effect = prefs.getBoolean("effect", false);
		// With nothing stored, both flags read false and total reads 2000.
		total = prefs.getInt("total", 2000);
	}
	

}
