package unnamed;

import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Sprites and buttons fitted to a rect (bottom-left origin and size in the parent), the menu's
 * pulse, and design sizes scaled to the screen.
 */
public final class SpriteFactory {

    public static Sprite addSprite(Node parent, String image, WYRect rect, int z) {
        Sprite sprite = Sprite.make(Texture2D.make(image));
        fit(sprite, rect);
        parent.addChild(sprite, z);
        return sprite;
    }

    public static Button createButton(Node parent, String image, WYRect rect, TargetSelector selector, int z) {
        Button button = Button.make(Sprite.make(Texture2D.make(image)), Sprite.make(Texture2D.make(image)), null, null, selector);
        fit(button, rect);
        parent.addChild(button, z);
        return button;
    }

    /** The button shows on while sound is enabled, else off. */
    public static void setButtonImages(Button button, String on, String off) {
        button.setNormalState(Sprite.make(Texture2D.make(SoundManager.soundEnabled ? on : off)));
    }

    /** Grows in up seconds and shrinks back in down seconds, then calls the selector. */
    public static Sequence createPulse(TargetSelector selector, float up, float down) {
        return Sequence.make(ScaleTo.make(up, 1.0f, 1.2f), ScaleTo.make(down, 1.2f, 1.0f), CallFunc.make(selector));
    }

    /** A size on the 480x800 (or 800x480) design screen, on this one. */
    public static float scale(float v) {
        WYSize size = Director.getInstance().getWindowSize();
        return v * (size.width > size.height ? size.width / 800f : size.width / 480f);
    }

    private static void fit(Node node, WYRect rect) {
        node.setPosition(rect.midX(), rect.midY());
        node.setContentSize(rect.size.width, rect.size.height);
        node.setAutoFit(true);
    }
}
