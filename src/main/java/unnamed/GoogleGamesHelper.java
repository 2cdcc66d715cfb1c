package unnamed;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

/**
 * Keeps one activity's Play Games client and tells the listener how each sign-in ended. The
 * player is signed in at each start of the activity while not signed in.
 */
public final class GoogleGamesHelper {
	private final Activity activity;
	private SignInListener listener;
	private GamesClient client;

	public GoogleGamesHelper(Activity activity) {
		this.activity = activity;
	}

	/** clients and scopes select Play Games services; the stand-in client has only one. */
	public void setup(SignInListener listener, int clients, String... scopes) {
		this.listener = listener;
		client = new GamesClient(activity);
	}

	public void onStart(Activity activity) {
		if (!client.isConnected()) {
			signIn();
		}
	}

	public void onStop() {
		client.disconnect();
	}

	public void signIn() {
		if (client.connect()) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}

	public boolean isSignedIn() {
		return client.isConnected();
	}

	public GamesClient getClient() {
		return client;
	}

	/** The stand-in signs in without a resolution screen, so no result is awaited here. */
	public void onActivityResult(int request, int response) {
	}
}
