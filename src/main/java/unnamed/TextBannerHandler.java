package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnetia.star.banner.TextBanner;

/**
 * Tells the TextBanner's listener its load result: 101 loaded, 102 failed.
 */
public final class TextBannerHandler extends Handler {
	private final TextBanner banner;

	public TextBannerHandler(TextBanner banner) {
		super(Looper.getMainLooper());
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		AdListener listener = TextBanner.getAdListener(banner);
		if (listener == null) {
			return;
		}
		if (msg.what == 101) {
			listener.onAdLoaded(banner);
		} else if (msg.what == 102) {
			listener.onAdFailed(banner);
		}
	}
}
