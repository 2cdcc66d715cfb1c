/*
 * Builds the end-of-round failure panel over the whole game area, choosing its background by game
 * mode. It then adds share, exit and replay buttons whose selectors call the game's of_share,
 * of_exit and of_replay methods with 0. Button positions and sizes are multiplied by the game's rx
 * and ry factors so the layout follows the screen size.
 */
package unnamed;

import com.evnetia.dontttwhite.AttentionLayerGame;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public final class FailPanel {
	private AttentionLayerGame game;
	private GameState state;
	private Sprite panel;

	public FailPanel(final AttentionLayerGame game) {
		this.game = game;
		this.state = this.game.gameState;
		String image;
		// Mode 3 has its own panel image; every other mode shows the first one.
		if (this.state.mode == 3) {
			image = "pic/panel_fail_3.png";
		} else {
			image = "pic/panel_fail_1.png";
		}

		final WYRect panelRect = WYRect.make(0.0f, 0.0f, this.game.size.width,
				this.game.size.height);
		// Heights use rx, not ry, so each button keeps a 100 to 40 width-to-height ratio on any
		// screen, while the y offset of 100 follows ry.
		final WYRect shareRect = WYRect.make(30.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		final WYRect exitRect = WYRect.make(190.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		final WYRect againRect = WYRect.make(350.0f * this.game.rx,
				100.0f * this.game.ry, 100.0f * this.game.rx,
				40.0f * this.game.rx);
		final TargetSelector share = new TargetSelector(this.game,
				"of_share(float)", new Object[] { 0.0f });
		final TargetSelector exit = new TargetSelector(this.game,
				"of_exit(float)", new Object[] { 0.0f });
		final TargetSelector replay = new TargetSelector(this.game,
				"of_replay(float)", new Object[] { 0.0f });
		this.panel = SpriteFactory.addSprite(this.game, image, panelRect, 5);
		SpriteFactory.createButton(this.panel, "pic/button_share.png", shareRect, share,
				2);
		SpriteFactory.createButton(this.panel, "pic/button_exit.png", exitRect, exit,
				2);
		SpriteFactory.createButton(this.panel, "pic/button_again.png", againRect, replay,
				2);
	}
}
