package unnamed;

/**
 * count is a separate field, not computed from items.
 */
public final class TileList {
    public int count = 0;
    public java.util.ArrayList<TileSprite> items = new java.util.ArrayList<TileSprite>();
}
