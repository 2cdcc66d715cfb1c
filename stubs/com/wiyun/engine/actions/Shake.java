// Stand-in for the WiEngine engine: shakes a node within a range (not drawn); it ends where it began.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Shake extends Action {
	private float x, y;

	protected Shake(float duration, float range) {
		this.duration = duration;
	}

	public static Shake make(float duration, float range) {
		return new Shake(duration, range);
	}

	@Override
	protected void begin(Node target) {
		x = target.getPositionX();
		y = target.getPositionY();
	}

	@Override
	protected void end(Node target) {
		target.setPosition(x, y);
	}
}
