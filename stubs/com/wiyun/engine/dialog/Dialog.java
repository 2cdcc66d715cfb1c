// Stand-in for the WiEngine engine: the engine's in-scene dialog; here only a node that can be hidden.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Layer;

public class Dialog extends Layer {
	public static Dialog make() {
		return new Dialog();
	}
}
