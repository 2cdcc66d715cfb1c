/*
 * Builds the top strip of the game screen with score, speed and time labels. It shows only the
 * labels the current mode uses and refreshes their text from the shared GameState. refreshScore
 * also calls refreshTime, so one call updates every label.
 */
package unnamed;

import com.evnetia.dontttwhite.AttentionLayerGame;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public final class ResultHeader {
    private GameState state;
    private AttentionLayerGame game;

    private Sprite panel;
    private AtlasLabel scoreLabel;
    private AtlasLabel speedLabel;
    private AtlasLabel timeLabel;

    public ResultHeader(AttentionLayerGame target) {
        game = target;
        state = game.gameState;
        // The strip is 64*rx tall at the top of the screen. The score and speed boxes share one
        // rect, twice that wide and centred: with rx=1 and width 480 this gives x=176, y=9, 128 by
        // 55.
        float height = 64 * game.rx;
        WYRect panelRect = WYRect.make(0, game.size.height - height, game.size.width, height);
        float v = 2 * height;
        float h = 110 * game.rx / 2;
        WYRect rect2 = WYRect.make((game.size.width - v) / 2, height - h, 2 * height, h);
        panel = SpriteFactory.addSprite(game, "pic/pic_none.png", panelRect, 5);
        scoreLabel = IndexSampler.createLabel(panel, "big_black", rect2, 4, 1, 0, true);
        speedLabel = IndexSampler.createLabel(panel, "big_black", rect2, 4, 1, 0, true);
        timeLabel = IndexSampler.createLabel(panel, "time_red", WYRect.make((game.size.width-114*game.rx)/2, height - 32.5f*game.rx, 114 * game.rx, 32.5f*game.rx), 6, 1, 0, true);
        // Visibility by mode: 1, 3 and 5 hide the score, 2 and 6 hide the time, and 4 shows only
        // speed. The else branch below hides speed for every mode but 4.
        if(state.mode == 1){
            scoreLabel.setVisible(false);
        }
        if(state.mode == 2){
            timeLabel.setVisible(false);
        }
        if(state.mode == 3){
            scoreLabel.setVisible(false);
        }
        if(state.mode == 4){
            speedLabel.setVisible(true);
            scoreLabel.setVisible(false);
            timeLabel.setVisible(false);
        }else{
            speedLabel.setVisible(false);
        }
        if(state.mode == 5){
            scoreLabel.setVisible(false);
        }
        if(state.mode == 6){
            timeLabel.setVisible(false);
        }
        refreshScore();
    }

    public final void refreshScore(){
        String ctText = "" + (state.extra);
        String playVal = "";
        // A zero value shows as empty text rather than 0.
        if (state.extra != 0) {
            playVal = ctText;
        }
        scoreLabel.setText(playVal);
        refreshTime();
    }

    public final void refreshTime(){
        float pastTime = state.progress;
        // Modes 3 and 5 count down, showing the remaining goal time clamped at zero: goal 30 and
        // progress 12.25 show 17.750".
        if ((state.mode == 3) || (state.mode == 5)) {
            pastTime = state.goal - state.progress;
            if (pastTime < 0) pastTime = 0;
        }
        timeLabel.setText(String.format("%1$01.3f", pastTime) + "\"");
        if(state.mode == 4){
            speedLabel.setText(String.format("%1$01.3f", state.scale) + "S");
        }
    }
}
