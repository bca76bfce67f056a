// Stand-in for cocos2d-android's CCFadeTransition, written from this project's calls: there is no
// fade, the scene goes in at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition {
	public static CCScene transition(float duration, CCScene scene) {
		return scene;
	}
}
