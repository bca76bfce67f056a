// Stand-in for cocos2d-android's CCLayer, written from this project's calls: a node that gets the
// view's touches while it is touch-enabled (see CCGLSurfaceView).
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled;

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	/** The view's point, whose y grows downwards, in this layer's space. */
	public CGPoint convertTouchToNodeSpace(MotionEvent event) {
		CGSize size = CCDirector.sharedDirector().winSize();
		return convertToNodeSpace(CGPoint.make(event.getX(), size.height - event.getY()));
	}
}
