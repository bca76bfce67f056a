// Stand-in for cocos2d-android's CCGLSurfaceView, written from this project's calls: a plain view
// that draws nothing and hands each touch to every touch-enabled layer shown in the running scene.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<CCLayer> layers = new ArrayList<CCLayer>();
		collectLayers(CCDirector.sharedDirector().getRunningScene(), layers);
		for (CCLayer layer : layers) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (event.getActionMasked() == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(event);
		}
		return true;
	}

	/** A hidden node hides its children, so their layers get no touches either. */
	private void collectLayers(CCNode node, List<CCLayer> layers) {
		if (node == null || !node.getVisible())
			return;
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collectLayers(child, layers);
	}
}
