/*
 * Supplies the splash layer as the first scene and, when the splash timer calls of_openMainLayer,
 * swaps it for the main menu scene built on the shared GameState.
 */
package com.evnetia.dontttwhite;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;

public class MainActivity extends PubWiEngineActivity {

	@Override
	protected Layer createLayer() {
		return new AttentionLayerSplash(this, "pic/background_splash.png");
	}

	@Override
	public void of_openMainLayer(float dt) {
		gameData.listener.handler.sendEmptyMessage(50009);
		
		Scene pScene = Scene.make();
		pScene.autoRelease(true);

		Layer pLayer = new AttentionLayerMain(this, "pic_menu/background_menu.png", gameData);
		pScene.addChild(pLayer);				
		
		// Replacing rather than pushing leaves the splash scene off the scene stack.
		Director.getInstance().replaceScene(pScene);
	}

	@Override
	public void onDirectorPaused() {
		
	}

	@Override
	public void onDirectorResumed() {
		
	}
}
