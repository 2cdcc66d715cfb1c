package unnamed;

import com.evnetia.dontttwhite.AttentionLayerGame;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public final class FailPanel {
	private AttentionLayerGame game;
	private GameState state;
	private Sprite panel;

	public FailPanel(final AttentionLayerGame attention) {
		this.game = attention;
		this.state = this.game.gameState;
		String s;
		// Mode 3 has its own fail panel image, and every other mode shares panel 1.
		if (this.state.mode == 3) {
			s = "pic/panel_fail_3.png";
		} else {
			s = "pic/panel_fail_1.png";
		}

		final WYRect make = WYRect.make(0.0f, 0.0f, this.game.size.width,
				this.game.size.height);
		// Three buttons 100 wide sit at x 30, 190 and 350, 160 apart, all scaled by rx. Their y
		// uses ry, but their height uses rx.
		final WYRect make2 = WYRect.make(30.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		final WYRect make3 = WYRect.make(190.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		final WYRect make4 = WYRect.make(350.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		// Each selector calls the named game method with 0.0f as its float argument.
		final TargetSelector setAction = new TargetSelector(this.game,
				"of_share(float)", new Object[] { 0.0f });
		final TargetSelector setAction2 = new TargetSelector(this.game,
				"of_exit(float)", new Object[] { 0.0f });
		final TargetSelector setAction3 = new TargetSelector(this.game,
				"of_replay(float)", new Object[] { 0.0f });
		// The buttons are added as children of this panel sprite.
		this.panel = SpriteFactory.addSprite(this.game, s, make, 5);
		SpriteFactory.createButton(this.panel, "pic/button_share.png", make2, setAction,
				2);
		SpriteFactory.createButton(this.panel, "pic/button_exit.png", make3, setAction2,
				2);
		SpriteFactory.createButton(this.panel, "pic/button_again.png", make4, setAction3,
				2);
	}
}
