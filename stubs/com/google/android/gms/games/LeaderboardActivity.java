// Stand-in for Google Play Games' leaderboard screen: lists the scores its intent carries.
package com.google.android.gms.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;

public class LeaderboardActivity extends Activity {
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		StringBuilder text = new StringBuilder();
		Bundle scores = getIntent().getExtras();
		if (scores != null) {
			for (String id : scores.keySet()) {
				text.append(id).append(": ").append(Arrays.toString(scores.getLongArray(id))).append('\n');
			}
		}
		TextView view = new TextView(this);
		view.setText(text.length() == 0 ? "No scores yet" : text);
		setContentView(view);
	}
}
