/*
 * One lazily made helper hands raw sound ids to cocos2d's shared SoundEngine, using the director's
 * activity.
 */
package com.SELLALIN.funslot;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {

	private static SoundManager _sharedSoundManager = null;

	public static SoundManager sharedSoundManager() {
		// Made on the first call and reused after.
		if (_sharedSoundManager == null)
			_sharedSoundManager = new SoundManager();
		return _sharedSoundManager;
	}

	/** Plays the raw sound once on the engine's music channel. */
	public void playBGM(int rawId) {
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), rawId, false);
	}
}
