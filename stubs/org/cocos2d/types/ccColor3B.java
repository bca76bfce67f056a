// Stand-in for cocos2d-android's ccColor3B, written from this project's calls: an RGB colour.
package org.cocos2d.types;

public class ccColor3B {
	public static final ccColor3B ccWHITE = new ccColor3B(255, 255, 255);
	public static final ccColor3B ccBLACK = new ccColor3B(0, 0, 0);
	public static final ccColor3B ccRED = new ccColor3B(255, 0, 0);
	public static final ccColor3B ccGREEN = new ccColor3B(0, 255, 0);

	public final int r;
	public final int g;
	public final int b;

	private ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
