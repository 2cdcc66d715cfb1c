// Stand-in for the WiEngine engine: a batch node, the parent of sprites cut from one texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class SpriteBatchNode extends Node {
	private final Texture2D texture;

	protected SpriteBatchNode(Texture2D texture) {
		this.texture = texture;
	}

	public static SpriteBatchNode make(Texture2D texture) {
		return new SpriteBatchNode(texture);
	}

	public Texture2D getTexture() {
		return texture;
	}

	// A rendering setting: nothing is drawn here.
	public void setBlend(boolean blend) {
	}
}
