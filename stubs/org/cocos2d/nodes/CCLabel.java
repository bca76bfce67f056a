// Stand-in for cocos2d-android's CCLabel, written from this project's calls. It draws nothing: it
// keeps its text, and loads its font from the assets so that a missing font fails loudly.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String string;

	private CCLabel(String string) {
		this.string = string;
	}

	public static CCLabel makeLabel(String string, String fontname, float fontSize) {
		Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontname);
		return new CCLabel(string);
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	/** This stand-in draws nothing, so the colour has no effect. */
	public void setColor(ccColor3B color) {
	}
}
