// Stand-in for the WiEngine engine: scales a node from a start to an end scale.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends Action {
	private final float from, to;

	protected ScaleTo(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void begin(Node target) {
		target.setScale(from);
	}

	@Override
	protected void end(Node target) {
		target.setScale(to);
	}
}
