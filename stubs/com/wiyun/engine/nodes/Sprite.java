// Stand-in for the WiEngine engine: a sprite showing a texture, or a rect of it; its content size starts as that image's size.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;
	private WYRect textureRect;

	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.textureRect = rect;
		if (rect != null)
			setContentSize(rect.size.width, rect.size.height);
		else if (texture != null)
			setContentSize(texture.getWidth(), texture.getHeight());
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture, null);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		textureRect = rect;
	}

	public WYRect getTextureRect() {
		return textureRect;
	}
}
