// Stand-in for the WiEngine engine: fades a node out; it ends at opacity 0.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class FadeOut extends Action {
	protected FadeOut(float duration) {
		this.duration = duration;
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	protected void end(Node target) {
		target.setOpacity(0);
	}
}
