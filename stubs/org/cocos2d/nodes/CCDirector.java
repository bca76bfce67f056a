// Stand-in for cocos2d-android's CCDirector, written from this project's calls. It renders
// nothing: it keeps the activity of the view it is attached to and the running scene.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;

	private Activity activity;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null)
			sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public void attachInView(View view) {
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	/** The activity's display size in pixels. */
	public CGSize winSize() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	public void replaceScene(CCScene scene) {
		runningScene.onExit();
		runWithScene(scene);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}
}
