// Stand-in for cocos2d-android's CCMenuItem, written from this project's calls: calls its
// selector, a public method taking one Object, on its target with itself.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	boolean isEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(selector, e);
		}
	}
}
