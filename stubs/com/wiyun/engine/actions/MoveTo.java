// Stand-in for the WiEngine engine: moves a node from a start to an end position.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveTo extends Action {
	private final float startX, startY, endX, endY;

	protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
		this.duration = duration;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	protected void begin(Node target) {
		target.setPosition(startX, startY);
	}

	@Override
	protected void end(Node target) {
		target.setPosition(endX, endY);
	}
}
