/*
 * Builds the main menu layer: six mode buttons in a two-column grid plus rank, more, rate and
 * sound buttons, each wired through a TargetSelector to an On handler. The play, more and rate
 * handlers share one one-second tap guard, run a pulse on the tapped button and leave the real
 * work to an of_ method named in the pulse's selector. of_start stores the chosen mode in the
 * shared GameState and pushes a game scene over this menu. GameState also supplies the leaderboard
 * and the listener used for banners, more apps and the back key.
 */
package com.evnetia.dontttwhite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.tortador.pub.PubLayer;
import com.tortador.pub.PubLayerHelper;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import unnamed.GameState;
import unnamed.SoundManager;
import unnamed.SpriteFactory;

public class AttentionLayerMain extends PubLayer {

	/**
	 * Buttons are kept as fields so handlers can run pulse actions on the tapped one; play buttons
	 * 1 to 6 stand for modes 1 to 6.
	 */
	Button button_play1, button_play2, button_play3, button_play4, button_play5, button_play6;
	Button button_rate, button_rank, button_more;
	Button button_sound;

	/**
	 * Shared with the activity and the game layer; its mode field carries the chosen mode into the
	 * game.
	 */
	GameState gameData;

	public AttentionLayerMain(Activity p_activity, String p_file, GameState p_data) {
		super(p_activity, p_file);

		gameData = p_data;

		// add buttons
		of_init_button();
		
		if(SoundManager.musicEnabled){
			SoundManager.reset();
		}

		setTouchEnabled(true);
		setKeyEnabled(true);
		// Lets the engine dispatch to this object's overridden callbacks, such as wyKeyDown and
		// jOnEnterTransitionDidFinish.
		setJavaVirtualMethods(this);
		
		// initial test tool
		of_test_tool();
	}

	public void OnButtonGoogleClicked(float dt) {
	}

	public void OnButtonHelpClicked(float dt) {
		SoundManager.playSound(SoundManager.clickSoundId);
		
		PubLayerHelper.open(main_activity);
	}

	public void OnButtonMusicClicked(float dt) {
	}

	public void OnButtonSoundClicked(float dt) {
		SoundManager.toggleSound();
		SpriteFactory.setButtonImages(button_sound, "pic_button/button_sound.png", "pic_button/button_sound_disabled.png");
		SoundManager.playSound(SoundManager.clickSoundId);
	}

	/**
	 * Milliseconds of the last accepted tap, shared by OnMore, OnPlay and OnRate, so a tap on any
	 * one blocks all three for a second.
	 */
	long il_last_cpu = 0;

	public void OnMore(float dt) {
		long time_current = System.currentTimeMillis();
		// Example: a tap at 5000 sets the field to 5000; a tap at 5600 differs by 600 and is
		// dropped; a tap at 6000 differs by 1000 and is accepted.
		if (time_current - il_last_cpu < 1000) {
			return;
		}
		il_last_cpu = time_current;

		// execute
		Sequence act = SpriteFactory.createPulse(new TargetSelector(this, "of_more(float)", new Object[] { 0f }), 0.15f, 0.15f);
		button_more.runAction(act);

		SoundManager.playSound(SoundManager.clickSoundId);
	}

	public void OnPlay(float dt, int mode){
		long time_current = System.currentTimeMillis();
		if (time_current - il_last_cpu < 1000) {
			return;
		}
		il_last_cpu = time_current;

		// execute
		Sequence act = SpriteFactory.createPulse(new TargetSelector(this, "of_start(float,int)", new Object[] { 0f, mode }), 0.12f, 0.12f);
		// Modes reach this method only from ts1 to ts6, so exactly one branch matches and pulses
		// its button.
		if(mode ==1){
			button_play1.runAction(act);
		}
		if(mode ==2){
			button_play2.runAction(act);
		}
		if(mode ==3){
			button_play3.runAction(act);
		}
		if(mode ==4){
			button_play4.runAction(act);
		}
		if(mode ==5){
			button_play5.runAction(act);
		}
		if(mode ==6){
			button_play6.runAction(act);
		}

		SoundManager.playSound(SoundManager.clickSoundId);
	}

	public void OnRank(float dt) {
		SoundManager.playSound(SoundManager.clickSoundId);
		// Unlike the other handlers, this opens the leaderboard at once, with no tap guard or
		// pulse.
		gameData.leaderBoard.of_show();
	}

	public void OnRate(float dt) {
		long time_current = System.currentTimeMillis();
		if (time_current - il_last_cpu < 1000) {
			return;
		}
		il_last_cpu = time_current;

		// execute
		Sequence act = SpriteFactory.createPulse(new TargetSelector(this, "of_rate(float)", new Object[] { 0f }), 0.15f, 0.15f);
		button_rate.runAction(act);

		SoundManager.playSound(SoundManager.clickSoundId);
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
		SoundManager.reset();
		// Runs when this layer's enter transition finishes, so the sound icon is resynced with the
		// current sound setting each time the menu is shown.
		SpriteFactory.setButtonImages(button_sound, "pic_button/button_sound.png", "pic_button/button_sound_disabled.png");
		gameData.listener.showBanner();
	}

	// create a button, set to visiable
	public void of_init_button() {
		// Mode buttons form a grid two columns wide (x at 0 and 240) and three rows high (y at
		// 600, 400, 200), each cell 240 by 200, scaled by rx and ry.
		WYRect rect1 = WYRect.make(0 * rx, 600 * ry, 240 * rx, 200 * ry);
		WYRect rect2 = WYRect.make(240 * rx, 600 * ry, 240 * rx, 200 * ry);
		WYRect rect3 = WYRect.make(0 * rx, 400 * ry, 240 * rx, 200 * ry);
		WYRect rect4 = WYRect.make(240 * rx, 400 * ry, 240 * rx, 200 * ry);
		WYRect rect5 = WYRect.make(0 * rx, 200 * ry, 240 * rx, 200 * ry);
		WYRect rect6 = WYRect.make(240 * rx, 200 * ry, 240 * rx, 200 * ry);
		
		// The 40-high strips stack in the right column under the grid, from y 158 down to 70;
		// rect12 holds rank and rect13 holds rate.
		WYRect rect11 = WYRect.make(240 * rx, 158 * ry, 240 * rx, 40 * ry);
		WYRect rect12 = WYRect.make(240 * rx, 113 * ry, 240 * rx, 40 * ry);
		WYRect rect13 = WYRect.make(240 * rx, 70 * ry, 240 * rx, 40 * ry);
		
		WYRect rect20 = WYRect.make(240 * rx, -121 * ry, 240 * rx, 40 * ry);

		// The second argument is the mode that OnPlay receives, matching the button number.
		TargetSelector ts1 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 1 });
		TargetSelector ts2 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 2 });
		TargetSelector ts3 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 3 });
		TargetSelector ts4 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 4 });
		TargetSelector ts5 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 5 });
		TargetSelector ts6 = new TargetSelector(this, "OnPlay(float,int)", new Object[] { 0f, 6 });
		
		TargetSelector ts11 = new TargetSelector(this, "OnRank(float)", new Object[] { 0f });
		TargetSelector ts12 = new TargetSelector(this, "OnMore(float)", new Object[] { 0f });
		TargetSelector ts13 = new TargetSelector(this, "OnRate(float)", new Object[] { 0f });

		TargetSelector ts31 = new TargetSelector(this, "OnButtonMusicClicked(float)", new Object[] { 0f });
		TargetSelector ts32 = new TargetSelector(this, "OnButtonSoundClicked(float)", new Object[] { 0f });
		TargetSelector ts33 = new TargetSelector(this, "OnButtonHelpClicked(float)", new Object[] { 0f });
		
		button_play1 = SpriteFactory.createButton(this, "pic_menu/button_model1.png", rect1, ts1, 1);
		button_play2 = SpriteFactory.createButton(this, "pic_menu/button_model2.png", rect2, ts2, 1);
		button_play3 = SpriteFactory.createButton(this, "pic_menu/button_model3.png", rect3, ts3, 1);
		button_play4 = SpriteFactory.createButton(this, "pic_menu/button_model4.png", rect4, ts4, 1);
		button_play5 = SpriteFactory.createButton(this, "pic_menu/button_model5.png", rect5, ts5, 1);
		button_play6 = SpriteFactory.createButton(this, "pic_menu/button_model6.png", rect6, ts6, 1);

		button_rank = SpriteFactory.createButton(this, "pic_menu/button_rank.png", rect12, ts11, 1);
		button_more = SpriteFactory.createButton(this, "pic_menu/button_more.png", rect20, ts12, 1);
		button_rate = SpriteFactory.createButton(this, "pic_menu/button_rate.png", rect13, ts13, 1);
		
		button_sound = SpriteFactory.createButton(this, "pic_button/button_sound.png", rect11, ts32, 1);
		// Gives the sound button its normal and disabled images right after creation.
		SpriteFactory.setButtonImages(button_sound, "pic_button/button_sound.png", "pic_button/button_sound_disabled.png");
	}

	public void of_more(float dt) {
		gameData.listener.showMoreApps();
	}

	public void of_open_game() {
		Scene pScene = Scene.make();
		pScene.autoRelease(true);

		// The game layer gets the same GameState, so the mode set in of_start is visible to it.
		Layer pLayer = new AttentionLayerGame(main_activity, "pic/background_game.png", gameData);
		pScene.addChild(pLayer);

		// Pushing keeps this menu scene beneath the game, so it can be shown again when the game
		// scene is removed.
		Director.getInstance().pushScene(pScene);
	}

	public void of_rate(float dt) {
		// Builds a store link from the app's own package name, so it needs no change if the
		// package is renamed.
		Uri uri = Uri.parse("market://details?id=" + main_activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			main_activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No store app is installed, so rating opens nothing.
		}
	}
	
	public void of_start(float dt, int mode){
		// The mode must be stored before of_open_game, since the game layer is built from gameData
		// there.
		gameData.mode = mode;
		of_open_game();
	}

	public void of_test_tool() {

	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		boolean result = false;
		// Only the back key is consumed and reported as handled; every other key returns false and
		// is left to the engine.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			gameData.listener.onBackKey();
			result = true;
		}
		return result;
	}
}
