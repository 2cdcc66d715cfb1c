/*
 * Holds a TileOverlayOptions and passes it to the static TileOverlayOptions.a when constructed.
 */
package unnamed;

import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayHolder {
    private TileOverlayOptions options;

    public TileOverlayHolder(TileOverlayOptions holder) {
        this.options = holder;
        TileOverlayOptions.a(this.options);
    }
}
