/*
 * Builds the end-of-game panel from game.gameState, read once in the constructor, so a later state
 * change is not shown. The panel has a full-screen background chosen by mode and record state, and
 * three buttons. It also has two labels: this run's result and the stored best for the current
 * mode.
 */
package unnamed;

import com.evnetia.dontttwhite.AttentionLayerGame;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public final class ResultPanelBuilder {
    private AttentionLayerGame game;
    private GameState state;

    private Sprite panel;
    private AtlasLabel firstLabel;
    private AtlasLabel secondLabel;

    public ResultPanelBuilder(AttentionLayerGame target) {
        game = target;
        state = game.gameState;

        String panelBackground = "pic/panel_succ_no_record_" + state.mode + ".png";
        // finished selects the new-record background and sound, and later hides the best-score
        // label.
        if(state.finished){
            panelBackground = "pic/panel_succ_new_record_" + state.mode + ".png";
            SoundManager.playSound(SoundManager.newRecordSoundId);
        }


        WYRect panelRect = WYRect.make(0, 0, game.size.width, game.size.height);
        // Buttons sit in a row 160*rx apart, at x 30, 190 and 350 times rx and y 100*ry.
        WYRect b1 = WYRect.make(30 * game.rx, 100 * game.ry, 100*game.rx, 40*game.rx);
        WYRect b2 = WYRect.make(190 * game.rx, 100 * game.ry, 100*game.rx, 40*game.rx);
        WYRect b3 = WYRect.make(350 * game.rx, 100 * game.ry, 100*game.rx, 40*game.rx);
        // Each button calls the named method on game with one float argument of 0.
        TargetSelector sharemenu = new TargetSelector(game, "of_share(float)", new Object[] {Float.valueOf(0)});
        TargetSelector exitmenu = new TargetSelector(game, "of_exit(float)", new Object[] {Float.valueOf(0)});
        TargetSelector replaymenu = new TargetSelector(game, "of_replay(float)", new Object[] {Float.valueOf(0)});
        panel = SpriteFactory.addSprite(game, panelBackground, panelRect, 5);
        SpriteFactory.createButton(panel, "pic/button_share.png", b1, sharemenu, 2);
        SpriteFactory.createButton(panel, "pic/button_exit.png", b2, exitmenu, 2);
        SpriteFactory.createButton(panel, "pic/button_again.png", b3, replaymenu, 2);
        //使う変数
        float lW = 320*game.rx;
        // The main label is 320*rx wide and centred, and mode 1 shifts it 10*rx right. The best
        // label is 30% of its size, fixed at 256*rx, 328*ry.
        float lH = 110*game.rx;
        float lX = (game.size.width-lW)/2;
        float lY = 388*game.ry;
        float rW = lW*0.3f;
        float rH = lH*0.3f;
        float rX = 256*game.rx;
        float rY = 328*game.ry;
        lX += (state.mode == 1)?10 * game.rx:0;
        WYRect l = WYRect.make(lX, lY, lW, lH);
        WYRect r = WYRect.make(rX, rY, rW, rH);
        firstLabel = IndexSampler.createLabel(panel, "big_white", l, 5, 3, 0, true);
        secondLabel = IndexSampler.createLabel(panel, "big_white", r, 5, 3, 0, true);
        if(state.finished){
            secondLabel.setVisible(false);
        }
        String firstStr = "";
        String secondStr = "";
        // Modes 1 and 4 format floats to three decimals with a " or S suffix, so progress 8.5
        // gives 8.500". The other modes show extra and the mode's best as plain text. A mode
        // outside 1 to 6 leaves both labels empty.
        if(state.mode == 1){
            firstStr = String.format("%1$01.3f", state.progress) + "\"";
            secondStr = String.format("%1$01.3f", state.bestScore1) + "\"";
        }
        if(state.mode == 2){
            firstStr = state.extra + "";
            secondStr = state.bestScore2 + "";
        }
        if(state.mode == 3){
            firstStr = state.extra + "";
            secondStr = state.bestScore3 + "";
        }
        if(state.mode == 4){
            firstStr = String.format("%1$01.3f", state.scale) + "S";
            secondStr = String.format("%1$01.3f", state.bestScore4) + "S";
        }
        if(state.mode == 5){
            firstStr = state.extra + "";
            secondStr = state.bestScore5 + "";
        }
        if(state.mode == 6){
            firstStr = state.extra + "";
            secondStr = state.bestScore6 + "";
        }
        firstLabel.setText(firstStr);
        secondLabel.setText(secondStr);
    }
}
