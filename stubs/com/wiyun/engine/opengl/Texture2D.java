// Stand-in for the WiEngine engine: a texture from an asset image; it knows the image's size, and a missing asset fails at once.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String path;
	private final int width, height;

	protected Texture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public static Texture2D make(String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new IllegalArgumentException("no texture asset " + path, e);
		}
		return new Texture2D(path, o.outWidth, o.outHeight);
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
