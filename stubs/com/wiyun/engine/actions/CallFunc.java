// Stand-in for the WiEngine engine: an instant action that calls its selector.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
	private final TargetSelector selector;

	protected CallFunc(TargetSelector selector) {
		this.selector = selector;
	}

	public static CallFunc make(TargetSelector selector) {
		return new CallFunc(selector);
	}

	@Override
	protected void end(Node target) {
		selector.invoke(0);
	}
}
