// Stand-in for cocos2d-android's CCMenu, written from this project's calls: a touch-enabled layer
// whose item is activated by a touch that begins and ends on it while it is visible and enabled.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	private CCMenuItem selectedItem;

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selectedItem = itemForTouch(event);
		return selectedItem != null;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selectedItem;
		selectedItem = null;
		if (item == null || item != itemForTouch(event))
			return false;
		item.activate();
		return true;
	}

	private CCMenuItem itemForTouch(MotionEvent event) {
		CGPoint point = convertTouchToNodeSpace(event);
		for (CCNode child : getChildren()) {
			CCMenuItem item = (CCMenuItem) child;
			if (item.getVisible() && item.isEnabled && CGRect.containsPoint(item.getBoundingBox(), point))
				return item;
		}
		return null;
	}
}
