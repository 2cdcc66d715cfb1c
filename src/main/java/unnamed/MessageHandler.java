/*
 * Moves the leaderboard's submit, sign-in and show requests onto the main looper. A caller on any
 * thread sends a message carrying one of PubGoogleLeaderBoard's codes, and handleMessage calls the
 * matching method on the main thread. A submit hands the message's Bundle data to the leaderboard,
 * so the score details must be set on the message before it is sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tortador.pub.googleservice.PubGoogleLeaderBoard;

/**
 * Runs the leaderboard's requests on the main thread; other codes are ignored.
 */
public final class MessageHandler extends Handler {
	private final PubGoogleLeaderBoard leaderBoard;

	public MessageHandler(PubGoogleLeaderBoard leaderBoard) {
		super(Looper.getMainLooper());
		this.leaderBoard = leaderBoard;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case PubGoogleLeaderBoard.MESSAGE_SUBMIT_SCORE:
			leaderBoard.of_private_subimit_score(msg.getData());
			break;
		case PubGoogleLeaderBoard.MESSAGE_SIGNIN:
			leaderBoard.of_private_signin();
			break;
		case PubGoogleLeaderBoard.MESSAGE_SHOW_LEADERBOARD:
			leaderBoard.of_private_show_leaderboard();
			break;
		}
	}
}
