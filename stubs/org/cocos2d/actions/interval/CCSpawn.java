// Stand-in for cocos2d-android's CCSpawn, written from this project's calls: as every action
// finishes at once, running them together is running them in order.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCSpawn extends CCSequence {
	private CCSpawn(CCAction[] actions) {
		super(actions);
	}

	public static CCSpawn actions(CCAction... actions) {
		return new CCSpawn(actions);
	}
}
