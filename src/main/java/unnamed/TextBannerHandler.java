package unnamed;

import com.evnetia.star.banner.TextBanner;

/**
 * Tells the TextBanner's listener its load result, as BannerHandler does for an IconBanner.
 */
public final class TextBannerHandler extends BannerHandler {
	public TextBannerHandler(TextBanner banner) {
		super(banner);
	}

	@Override
	AdListener listener() {
		return TextBanner.getAdListener((TextBanner) banner);
	}
}
