// Stand-in for cocos2d-android's CCSpriteFrame, written from this project's calls: a part of a
// texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	final CCTexture2D texture;
	final CGRect rect;

	private CCSpriteFrame(CCTexture2D texture, CGRect rect) {
		this.texture = texture;
		this.rect = rect;
	}

	/** The offset only moves what is drawn, and this stand-in draws nothing. */
	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		return new CCSpriteFrame(texture, rect);
	}
}
