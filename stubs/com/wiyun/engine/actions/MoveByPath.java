// Stand-in for the WiEngine engine: moves a node along points, each reached after its own duration.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;

public class MoveByPath extends Action {
	private final ArrayList<float[]> points = new ArrayList<>();

	public static MoveByPath make() {
		return new MoveByPath();
	}

	public void addPoint(float x, float y, float duration) {
		points.add(new float[] { x, y });
		this.duration += duration;
	}

	@Override
	protected void begin(Node target) {
		if (!points.isEmpty())
			target.setPosition(points.get(0)[0], points.get(0)[1]);
	}

	@Override
	protected void end(Node target) {
		if (!points.isEmpty())
			target.setPosition(points.get(points.size() - 1)[0], points.get(points.size() - 1)[1]);
	}
}
