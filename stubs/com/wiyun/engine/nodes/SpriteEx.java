// Stand-in for the WiEngine engine: a sprite made on a batch node, showing a rect of its texture; it joins the batch at z.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

public class SpriteEx extends Sprite {
	protected SpriteEx(SpriteBatchNode batch, WYRect rect, int z) {
		super(batch.getTexture(), rect);
		batch.addChild(this, z);
	}

	public static SpriteEx make(SpriteBatchNode batch, WYRect rect, int z) {
		return new SpriteEx(batch, rect, z);
	}
}
