/*
 * Batched sprite for one board tile that records its grid x and y. Instances come only from
 * create, since the constructor is private.
 */
package unnamed;

import com.wiyun.engine.nodes.SpriteBatchNode;
import com.wiyun.engine.nodes.SpriteEx;
import com.wiyun.engine.types.WYRect;

public final class TileSprite extends SpriteEx {
    /**
     * Stays -1 until setIndex assigns a position.
     */
    public int tileX = -1;
    public int tileY = -1;

    private TileSprite(SpriteBatchNode node, WYRect rect, int index) {
        super(node, rect, index);
    }

    public final void setIndex(int x, int y, int index, AdListener listener) {
        tileX = x;
        tileY = y;
    }

    public static TileSprite create(SpriteBatchNode tiles, WYRect rect, int index) {
        return new TileSprite(tiles, rect, index);
    }
}
