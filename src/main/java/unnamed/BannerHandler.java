package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnetia.star.banner.IconBanner;

/**
 * Tells the IconBanner's listener its load result: 101 loaded, 102 failed.
 */
public final class BannerHandler extends Handler {
	private final IconBanner banner;

	public BannerHandler(IconBanner banner) {
		super(Looper.getMainLooper());
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		AdListener listener = IconBanner.getAdListener(banner);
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
