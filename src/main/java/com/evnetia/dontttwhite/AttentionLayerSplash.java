/*
 * Shows the splash background and schedules one-shot callbacks: sound and texture loading after
 * 0.1 seconds, then the activity's of_openMainLayer after 2 seconds.
 */
package com.evnetia.dontttwhite;

import android.app.Activity;

import com.tortador.pub.PubLayer;

import unnamed.SoundManager;

public class AttentionLayerSplash extends PubLayer {

	public AttentionLayerSplash(Activity p_activity, String p_file) {
		super(p_activity, p_file);

		once(p_activity, "of_openMainLayer(float)", 2f);
		once("of_load_sound(float)", 0.1f);
		once("of_load_texture(float)", 0.1f);
	}

	public void of_load_sound(float dt) {
		SoundManager.init(main_activity);
	}

	public void of_load_texture(float dt) {

	}
}
