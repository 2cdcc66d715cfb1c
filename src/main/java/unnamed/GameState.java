/*
 * Holds the settings and progress of a game session and, when constructed, loads six best scores
 * from a private SharedPreferences file. generate fills symbolIds with random column indices and
 * adds one symbolFlags entry per id, so the two lists stay index-aligned; SymbolBoard reads both
 * by row index to draw and check each row.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tortador.pub.googleservice.PubGoogleLeaderBoard;

import java.util.ArrayList;

public final class GameState {
	public AdManager listener;
	public PubGoogleLeaderBoard leaderBoard;
	public int mode;
	public int columns;
	public int extra;
	public float bestScore1;
	public int bestScore2;
	public int bestScore3;
	public float bestScore4;
	public int bestScore5;
	public int bestScore6;
	public float goal;
	public float progress;
	public float scale;
	public int maxRows;
	public int current;
	public int result;
	public boolean finished;
	public ArrayList<Integer> symbolIds;
	public ArrayList<Integer> symbolFlags;
	public Activity activity;
	public String recordKey;

	public GameState(final Activity activity) {
		this.mode = 1;
		this.columns = 4;
		this.extra = 0;
		this.bestScore1 = 0.0f;
		this.bestScore2 = 0;
		this.bestScore3 = 0;
		this.bestScore4 = 0.0f;
		this.bestScore5 = 0;
		this.bestScore6 = 0;
		this.goal = 0.0f;
		this.progress = 0.0f;
		this.scale = 0.0f;
		this.maxRows = 50;
		this.current = 1;
		this.result = 0;
		this.finished = false;
		this.symbolIds = new ArrayList<Integer>();
		this.symbolFlags = new ArrayList<Integer>();
		// Used as the SharedPreferences file name; the keys max_score1 to max_score6 are read from
		// it below, each falling back to zero when absent.
		this.recordKey = "attention_record_save.101.";
		this.activity = activity;
		final SharedPreferences sharedPreferences = this.activity
				.getSharedPreferences(this.recordKey, Activity.MODE_PRIVATE);
		this.bestScore1 = sharedPreferences.getFloat("max_score1", 0.0f);
		this.bestScore2 = sharedPreferences.getInt("max_score2", 0);
		this.bestScore3 = sharedPreferences.getInt("max_score3", 0);
		this.bestScore4 = sharedPreferences.getFloat("max_score4", 0.0f);
		this.bestScore5 = sharedPreferences.getInt("max_score5", 0);
		this.bestScore6 = sharedPreferences.getInt("max_score6", 0);
	}

	/**
	 * Appends n rows to the existing lists rather than replacing them. Each flag is either 1 or
	 * -1.
	 */
	public final void generate(final int n) {
		int flag = -1;
		for (int i = 0; i < n; ++i) {
			final int symbolId = ConfigUtil.randomInt(this.columns);
			this.symbolIds.add(symbolId);
			// In mode 6, after the first rows, a row may be flagged unless the previous one was
			if (this.mode == 6 && i > 5 && flag == -1
					&& ConfigUtil.randomInt(10) == 1) {
				flag = 1;
			} else {
				flag = -1;
			}
			// A flagged row sets flag to 1, which fails the next row's flag == -1 test, so two
			// flagged rows never come one after another; rows 0 to 5, and every row outside mode
			// 6, get -1.
			this.symbolFlags.add(flag);
		}
	}
}
