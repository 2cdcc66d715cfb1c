package unnamed;

import android.content.Context;

import com.evnetia.star.ads.dialog.exit.ExitDialog;

/**
 * The second game's button in the exit dialog: the same as the first, for the second game.
 */
public final class SecondItemClickListener extends FirstItemClickListener {
	public SecondItemClickListener(ExitDialog dialog, Context context, String name) {
		super(dialog, context, name);
	}
}
