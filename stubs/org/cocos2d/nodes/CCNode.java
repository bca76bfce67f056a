// Stand-in for cocos2d-android's CCNode, written from this project's calls. It draws nothing: it
// keeps the node tree and the placement that the game reads, and runs actions at once.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	/** A node without content has size 0, so its anchor point moves nothing. */
	protected CGSize contentSize = CGSize.make(0, 0);
	private CGPoint position = CGPoint.zero();
	private CGPoint anchorPoint = CGPoint.make(0.5f, 0.5f);
	private float scaleX = 1;
	private float scaleY = 1;
	private boolean visible = true;
	private int zOrder;
	private CCNode parent;
	private final List<CCNode> children = new ArrayList<CCNode>();

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.make(x, y);
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	/** Nothing is drawn here, and the bounding box ignores rotation, so the angle has no effect. */
	public void setRotation(float angle) {
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z order, and in the order added within one z. */
	public void addChild(CCNode child, int z) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	/** The node's box in its parent's space. */
	public CGRect getBoundingBox() {
		float width = contentSize.width * scaleX;
		float height = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
	}

	/** A point of the window (y upwards) in this node's own space, through its parents. */
	public CGPoint convertToNodeSpace(CGPoint point) {
		CGPoint p = parent == null ? point : parent.convertToNodeSpace(point);
		return CGPoint.make((p.x - position.x) / scaleX + anchorPoint.x * contentSize.width,
				(p.y - position.y) / scaleY + anchorPoint.y * contentSize.height);
	}

	public void runAction(CCAction action) {
		action.start(this);
	}

	public void onEnter() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}
}
