// Stand-in for cocos2d-android's CCRotateTo, written from this project's calls: the node is at the
// end angle at once.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCAction {
	private final float angle;

	private CCRotateTo(float angle) {
		this.angle = angle;
	}

	public static CCRotateTo action(float duration, float angle) {
		return new CCRotateTo(angle);
	}

	@Override
	public void start(CCNode target) {
		target.setRotation(angle);
	}
}
