// Stand-in for the WiEngine engine: a button with state images; a touch that starts and ends on it fires its selector.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private Node normal, selected;
	private final TargetSelector selector;
	private boolean pressed;

	protected Button(Node normal, Node selected, TargetSelector selector) {
		this.selected = selected;
		this.selector = selector;
		this.normal = normal;
		if (normal != null)
			setContentSize(normal.getWidth(), normal.getHeight());
		touchEnabled = true;
	}

	/** The disabled and focused images are not kept: nothing is drawn here. */
	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		return new Button(normal, selected, selector);
	}

	/** The image shown; the content size stays. */
	public void setNormalState(Node normal) {
		this.normal = normal;
	}

	public Node getNormalState() {
		return normal;
	}

	public Node getSelectedState() {
		return selected;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		pressed = hit(event);
		return pressed;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return pressed;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		boolean was = pressed;
		pressed = false;
		if (was && hit(event) && selector != null)
			selector.invoke(0);
		return was;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		boolean was = pressed;
		pressed = false;
		return was;
	}

	private boolean hit(MotionEvent event) {
		WYPoint gl = Director.getInstance().convertToGL(event.getX(), event.getY());
		WYPoint p = convertToNodeSpace(gl.x, gl.y);
		return p.x >= 0 && p.y >= 0 && p.x <= getWidth() && p.y <= getHeight();
	}
}
