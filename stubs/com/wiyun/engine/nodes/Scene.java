// Stand-in for the WiEngine engine: a scene, the root node the director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public static Scene make() {
		return new Scene();
	}
}
