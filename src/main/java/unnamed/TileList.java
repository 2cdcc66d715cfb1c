package unnamed;

/**
 * One built row of the board: its row index and its tiles.
 */
public final class TileList {
    public int row = 0;
    public java.util.ArrayList<TileSprite> items = new java.util.ArrayList<TileSprite>();
}
