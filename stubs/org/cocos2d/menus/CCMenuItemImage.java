// Stand-in for cocos2d-android's CCMenuItemImage, written from this project's calls. It draws
// nothing: its size is that of its normal image, and every image it names must be in the assets.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class CCMenuItemImage extends CCMenuItem {
	private CCMenuItemImage(String normal, String selected, String disabled, Object target, String selector) {
		super(target, selector);
		CCTextureCache cache = CCTextureCache.sharedTextureCache();
		CCTexture2D texture = cache.addImage(normal);
		contentSize = CGSize.make(texture.getWidth(), texture.getHeight());
		cache.addImage(selected);
		if (disabled != null)
			cache.addImage(disabled);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, null, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected, String disabled, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, disabled, target, selector);
	}
}
