// Stand-in for cocos2d-android's CCTextureCache, written from this project's calls. It reads each
// PNG's size from the app's assets and keeps it; a missing image fails loudly.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache sharedTextureCache = new CCTextureCache();

	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedTextureCache;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture == null) {
			try (DataInputStream in = new DataInputStream(CCDirector.sharedDirector().getActivity().getAssets().open(path))) {
				// The signature and the IHDR chunk's length and type come before its width and height.
				in.skipBytes(16);
				texture = new CCTexture2D(in.readInt(), in.readInt());
			} catch (IOException e) {
				throw new IllegalStateException("Image missing from the assets: " + path, e);
			}
			textures.put(path, texture);
		}
		return texture;
	}
}
