package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.evnetia.star.banner.IconBanner;

/**
 * Tells the IconBanner's listener its load result: 101 loaded, 102 failed. TextBannerHandler does
 * the same for a TextBanner.
 */
public class BannerHandler extends Handler {
	final View banner;

	public BannerHandler(IconBanner banner) {
		this((View) banner);
	}

	BannerHandler(View banner) {
		super(Looper.getMainLooper());
		this.banner = banner;
	}

	AdListener listener() {
		return IconBanner.getAdListener((IconBanner) banner);
	}

	@Override
	public void handleMessage(Message msg) {
		AdListener listener = listener();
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
