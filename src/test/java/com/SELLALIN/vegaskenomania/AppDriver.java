package com.SELLALIN.vegaskenomania;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.robolectric.Robolectric;

/**
 * Runs the app as its users do: the Keno activity, touches on its view at the game's logical
 * points (the display is 960x640, so one point is one pixel), and the running scene.
 */
public class AppDriver {
	public static Keno start() {
		// Fresh sound pools, so that no earlier test's sounds count.
		SoundEngine.sharedEngine().realesAllEffects();
		SoundEngine.sharedEngine().realesAllSounds();
		return Robolectric.buildActivity(Keno.class).setup().get();
	}

	/** The running scene's layer. */
	public static CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	private static void touch(int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action, x, 640 - y, 0);
		((ViewGroup) Keno.activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void drag(float x, float y, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** Whether the raw sound played on the engine's "effectPool" or "soundPool" (music). */
	public static boolean played(String pool, int rawId) {
		SoundPool soundPool = field(SoundEngine.sharedEngine(), pool);
		return soundPool != null && shadowOf(soundPool).wasResourcePlayed(rawId);
	}

	public static SharedPreferences prefs() {
		return Keno.activity.getSharedPreferences("BlackJack", 0);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
