// Stand-in for Google Play Games' sign-in client: signs a local player in while the device has a connected network.
package com.google.android.gms.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GamesClient {
	public final LeaderboardsClient client;
	private final Context context;
	private boolean connected;

	public GamesClient(Context context) {
		this.context = context.getApplicationContext();
		client = new LeaderboardsClient(this.context);
	}

	/** Signs in and tells whether it worked. */
	public boolean connect() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		connected = network != null && network.isConnected();
		return connected;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void submitScore(String leaderboardId, long score) {
		if (!connected) {
			throw new IllegalStateException("not signed in");
		}
		client.submitScore(leaderboardId, score);
	}
}
