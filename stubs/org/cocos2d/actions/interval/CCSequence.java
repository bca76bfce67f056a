// Stand-in for cocos2d-android's CCSequence, written from this project's calls: runs its actions
// in order, each finishing at once.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private final CCAction[] actions;

	CCSequence(CCAction[] actions) {
		this.actions = actions;
	}

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode target) {
		for (CCAction action : actions)
			action.start(target);
	}
}
