// Stand-in for cocos2d-android's CCScene, written from this project's calls: the root of a node
// tree that the director runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}
}
