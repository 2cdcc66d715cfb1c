// Stand-in for the WiEngine engine: actions run one after another.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
	private final Action[] steps;

	protected Sequence(Action[] steps) {
		this.steps = steps;
		for (Action a : steps)
			duration += a.duration;
	}

	public static Sequence make(Action... steps) {
		return new Sequence(steps);
	}

	@Override
	public void start(Node target, Runnable then) {
		step(target, 0, then);
	}

	private void step(final Node target, final int i, final Runnable then) {
		if (i == steps.length) {
			if (then != null)
				then.run();
			return;
		}
		steps[i].start(target, new Runnable() {
			public void run() {
				step(target, i + 1, then);
			}
		});
	}

	@Override
	protected void end(Node target) {
	}
}
