// Stand-in for the WiEngine engine: a label drawn with a font's glyph image; here it keeps its text.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Node {
	private final Texture2D texture;
	private String text;

	protected AtlasLabel(String text, Texture2D texture) {
		this.text = text;
		this.texture = texture;
	}

	public static AtlasLabel make(String text, Texture2D texture) {
		return new AtlasLabel(text, texture);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public Texture2D getTexture() {
		return texture;
	}
}
