// Stand-in for the WiEngine engine: an instant action that places a node.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Place extends Action {
	private final float x, y;

	protected Place(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static Place make(float x, float y) {
		return new Place(x, y);
	}

	@Override
	protected void end(Node target) {
		target.setPosition(x, y);
	}
}
