// Stand-in for cocos2d-android's CCCallFunc, written from this project's calls: calls the target's
// public method of that name, which takes no argument.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCAction {
	private final Object target;
	private final String selector;

	private CCCallFunc(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void start(CCNode node) {
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(selector, e);
		}
	}
}
