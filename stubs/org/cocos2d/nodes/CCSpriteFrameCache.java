// Stand-in for cocos2d-android's CCSpriteFrameCache, written from this project's calls. Nothing
// here caches sprite frames, so there is nothing to remove.
package org.cocos2d.nodes;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache sharedSpriteFrameCache = new CCSpriteFrameCache();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return sharedSpriteFrameCache;
	}

	public void removeAllSpriteFrames() {
	}
}
