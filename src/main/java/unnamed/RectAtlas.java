package unnamed;

import com.wiyun.engine.types.WYRect;

/**
 * The rects of an atlas image's blocks by name. Each block is a section "[name]x,y,w,h[name]" of
 * the text, in the image's pixels.
 */
public final class RectAtlas {
    private final String text;

    public RectAtlas(String text) {
        this.text = text;
    }

    public WYRect findRect(String name) {
        String[] v = ConfigUtil.extractSection(text, name).split(",");
        return WYRect.make(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]), Float.parseFloat(v[3]));
    }
}
