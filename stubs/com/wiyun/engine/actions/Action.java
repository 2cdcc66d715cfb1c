// Stand-in for the WiEngine engine: an action run on a node; it reaches its end state once its duration has passed on the director's clock.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	protected float duration;

	public Action autoRelease() {
		return this;
	}

	public float getDuration() {
		return duration;
	}

	/** Starts on target; after the duration sets the end state, then runs then (may be null). */
	public void start(final Node target, final Runnable then) {
		begin(target);
		Runnable finish = new Runnable() {
			public void run() {
				end(target);
				if (then != null)
					then.run();
			}
		};
		if (duration <= 0)
			finish.run();
		else
			target.runLater(finish, duration);
	}

	protected void begin(Node target) {
	}

	protected abstract void end(Node target);
}
