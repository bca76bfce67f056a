// Stand-in for cocos2d-android's CCSprite, written from this project's calls. It draws nothing:
// its size is that of its image or frame.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public CCSprite(String path) {
		CCTexture2D image = CCTextureCache.sharedTextureCache().addImage(path);
		setDisplayFrame(CCSpriteFrame.frame(image, CGRect.make(0, 0, image.getWidth(), image.getHeight()), CGPoint.zero()));
	}

	public CCSprite(CCSpriteFrame frame) {
		setDisplayFrame(frame);
	}

	public static CCSprite sprite(String path) {
		return new CCSprite(path);
	}

	public static CCSprite sprite(CCSpriteFrame frame) {
		return new CCSprite(frame);
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		texture = frame.texture;
		contentSize = CGSize.make(frame.rect.size.width, frame.rect.size.height);
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
