/*
 * Launches the app: the activity shows a cocos2d GL view, attaches the shared director to it and
 * runs the game chooser.
 */
package com.SELLALIN.vegaskenomania;

import android.app.Activity;
import android.os.Bundle;

import com.SELLALIN.vegaskenomania.scene.ChooseGameScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class Keno extends Activity {
	public static Keno activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept static so other code, such as the test driver, can reach the live activity.
		activity = this;
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(ChooseGameScene.scene(this));
	}
}
