// Stand-in for the base of cocos2d-android's actions, written from this project's calls. Nothing
// is animated here: an action finishes at once when a node runs it.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	public abstract void start(CCNode target);
}
