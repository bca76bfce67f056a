// Stand-in for cocos2d-android's SoundEngine, written from this project's calls, over
// android.media.SoundPool: effects play at the effects volume, and one sound at a time plays on
// the music channel at the sound volume.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundEngine {
	private static final SoundEngine sharedEngine = new SoundEngine();

	private SoundPool effectPool;
	private SoundPool soundPool;
	/** Sound pool ids by raw resource id. */
	private final HashMap<Integer, Integer> effects = new HashMap<Integer, Integer>();
	private final HashMap<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	private float effectsVolume = 1;
	private float soundVolume = 1;
	private int soundStream;

	public static SoundEngine sharedEngine() {
		return sharedEngine;
	}

	public void preloadEffect(Context context, int resId) {
		loadEffect(context, resId);
	}

	public void playEffect(Context context, int resId) {
		int soundId = loadEffect(context, resId);
		effectPool.play(soundId, effectsVolume, effectsVolume, 1, 0, 1);
	}

	/** Replaces the sound playing before. */
	public void playSound(Context context, int resId, boolean loop) {
		if (soundPool == null)
			soundPool = new SoundPool.Builder().build();
		soundPool.stop(soundStream);
		int soundId = load(soundPool, sounds, context, resId);
		soundStream = soundPool.play(soundId, soundVolume, soundVolume, 1, loop ? -1 : 0, 1);
	}

	private int loadEffect(Context context, int resId) {
		if (effectPool == null)
			effectPool = new SoundPool.Builder().setMaxStreams(8).build();
		return load(effectPool, effects, context, resId);
	}

	private static int load(SoundPool pool, HashMap<Integer, Integer> loaded, Context context, int resId) {
		Integer soundId = loaded.get(resId);
		if (soundId == null) {
			soundId = pool.load(context, resId, 1);
			loaded.put(resId, soundId);
		}
		return soundId;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
		if (soundPool != null)
			soundPool.setVolume(soundStream, volume, volume);
	}

	/** Nothing mutes this stand-in, so it is always unmuted. */
	public void unmute() {
	}

	public void realesAllEffects() {
		if (effectPool != null)
			effectPool.release();
		effectPool = null;
		effects.clear();
	}

	public void realesAllSounds() {
		if (soundPool != null)
			soundPool.release();
		soundPool = null;
		sounds.clear();
	}
}
