// Stand-in for the WiEngine engine: a layer, the node that takes touches and keys when enabled.
package com.wiyun.engine.nodes;

public class Layer extends Node {
}
