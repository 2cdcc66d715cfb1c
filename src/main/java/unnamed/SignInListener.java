package unnamed;

/**
 * Told how each Play Games sign-in ended.
 */
public interface SignInListener {
	void onSignInFailed();

	void onSignInSucceeded();
}
