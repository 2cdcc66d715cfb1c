// Stand-in for the WiEngine engine: the Java overrides a node registers with setJavaVirtualMethods.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();
}
