/*
 * Splash ad dialog whose whole view is built in the constructor: the mode string picks a
 * full-image, framed or featured layout, and onCreate only installs it. Each builder finds a
 * cached image file, taken either from the app's stored splash ad, checked against
 * SplashSettings.expiryDate, or from the image URL passed in. It reports onSkipped when it gives
 * up and onShown once the view is complete. Close buttons, the back key and timers all end in
 * dismiss, and the animated layouts go through scheduleDismiss. The listener classes read the
 * package-visible animLayout and moreListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;
import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;

public final class SplashDialog extends Dialog {
	private Context context;
	private DialogCallback callback;
	/**
	 * The image URL passed in; when it is null every builder falls back to the app's stored splash
	 * ad.
	 */
	private String imageUrl;
	/**
	 * Click URL used only when imageUrl is given; the stored ad supplies its own clickUrl.
	 */
	private String fallbackUrl;
	private AdInfo adInfo;
	private RelativeLayout contentLayout = null;
	/**
	 * Animated layer of the framed and featured layouts. It stays null for the full-image layout,
	 * so the back key dismisses that layout at once.
	 */
	RelativeLayout animLayout = null;
	OnMoreListener moreListener;
	/**
	 * Set only by the full-image builder once its file is found; onCreate reads it to decide on
	 * the auto-dismiss timer.
	 */
	private boolean imageReady = false;
	/**
	 * Auto-dismiss delay in milliseconds; a value of zero or less turns the timer off.
	 */
	private int dismissDelayMs = 5000;
	/**
	 * Gives a fixed-width string of two-digit year, month and day, so plain string comparison
	 * follows date order within one century.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat("yyMMdd");

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout.LayoutParams relativeParams = 
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// contentLayout was already built by the constructor; onCreate only attaches it.
		setContentView(contentLayout, relativeParams);
		// Only the full-image layout sets imageReady, so only that layout closes itself, after
		// 5000 ms by default.
		if (imageReady && dismissDelayMs > 0) {
			Timer timer = new Timer();
			SplashDelayTask task = new SplashDelayTask(this);
			timer.schedule(task, dismissDelayMs);
		}
	}

	/**
	 * The layout is built right here, so the callback can fire onShown or onSkipped before show()
	 * is ever called; mode must not be null, because equalsIgnoreCase is called on it.
	 */
	public SplashDialog(Context context, String mode, 
			OnMoreListener onMoreListener, final DialogCallback callback, String adUrl, String adUrl2) {
		super(context, ImageManager.e(context, "dialog_splash"));
		this.context = context;
		this.callback = callback;
		this.moreListener = onMoreListener;
		this.imageUrl = adUrl;
		this.fallbackUrl = adUrl2;
		imageReady = false;
		// Mode 0 reports a skip straight away and builds no layout, leaving contentLayout null.
		if (mode.equalsIgnoreCase("0")) {
			this.callback.onSkipped();
		} else if (mode.equalsIgnoreCase("1")) {
			contentLayout = buildImageLayout(this.context);
		} else if (mode.equalsIgnoreCase("2")) {
			// Mode 2 picks by orientation: the featured panel in portrait, the framed image
			// otherwise.
			if (DeviceUtil.isPortrait()) {
				contentLayout = buildFeaturedLayout(this.context);
			} else {
				contentLayout = buildFrameLayout(this.context);
			}
		} else {
			// Any other mode string falls back to the full-image layout, just as mode 1 does.
			contentLayout = buildImageLayout(this.context);
		}
	}

	/**
	 * Dismisses 700 ms later on a new Timer, leaving time for the DismissAnimation that
	 * onBackPressed and the close listeners start first; each call creates its own Timer.
	 */
	public final void scheduleDismiss() {
		Timer timer = new Timer();
		SplashTimeoutTask task = new SplashTimeoutTask(this);
		timer.schedule(task, 700L);
	}

	@Override
	public final void onBackPressed() {
		// With no animated layer the back key dismisses at once; otherwise it behaves like the
		// close buttons, animating first and then dismissing late.
		if (animLayout == null) {
			dismiss();
		} else {
			animLayout.startAnimation(new DismissAnimation());
			scheduleDismiss();
		}
	}

	/**
	 * 展示全屏图片广告
	 */
	private RelativeLayout buildImageLayout(Context context) {
		// The method always returns this layout, left empty when the ad is skipped. Each early
		// return calls onSkipped first, and the catch turns any exception into onSkipped too.
		RelativeLayout layout = new RelativeLayout(context);
		//展示图片
		try {
			String clickUrl = null;
			String imagePath = null;
			
			// With no URL passed in, the stored splash ad is used; it must exist, have an image
			// URL and not be past the expiry date.
			if (this.imageUrl == null) {
				adInfo = GameApplication.getInstance().getSplashAd();
				if (adInfo == null || adInfo.imageUrl == null) {
					this.callback.onSkipped();
					return layout;
				}
				//超过截止日期时跳过本次展示
				String today = dateFormat.format(new Date());
				// Skips once today sorts after expiryDate. On the expiry day itself the ad still
				// shows, and a null or empty expiry never causes a skip.
				if (SplashSettings.expiryDate != null && !"".equals(SplashSettings.expiryDate)
						&& today.compareTo(SplashSettings.expiryDate) > 0) {
					this.callback.onSkipped();
					return layout;
				}
				if(adInfo != null && adInfo.imageUrl != null){
					//获取图片保存的文件路径
					imagePath = GameApplication.imageDir + File.separator + "img-" + adInfo.imageUrl.hashCode();  	
					//根据链接获取图片文件名称
					int index = adInfo.imageUrl.lastIndexOf('/'); 
					// The cache name hashes the part after the last slash: for a/b.png the file is
					// img- plus the hash of b.png. With no slash after the first character, as in
					// /b.png, the whole URL's hash is kept.
					if (index > 0) { 					
						String name = adInfo.imageUrl.substring(index + 1); 
						imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 		
					}
				}
				//如果图片文件不存在，跳过本次展示
				if(TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()){
					this.callback.onSkipped();
					return layout;
				}
				// For the stored ad, taps go to the ad's own clickUrl.
				clickUrl = adInfo.clickUrl;
			} else {
				// Uses the same cache naming as the stored-ad branch, applied to the URL passed
				// in.
				imagePath = GameApplication.imageDir + File.separator + "img-" + this.imageUrl.hashCode();
				int index = this.imageUrl.lastIndexOf('/'); 
				if (index > 0) { 
					String name = this.imageUrl.substring(index + 1); 
					imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 
				}
				//如果图片保存地址为空时进行处理
				if(TextUtils.isEmpty(imagePath)){
					this.callback.onSkipped();
					return layout;
				}
				//如果图片文件不存在，跳过本次展示
				File imgFile = new File(imagePath);
				if(!imgFile.exists()){
					this.callback.onSkipped();
					return layout;
				}
				// For a URL passed in, taps go to fallbackUrl rather than to imageUrl.
				clickUrl = this.fallbackUrl;
			}
			// Marks the file as found; onCreate reads this flag to start the auto-dismiss timer.
			this.imageReady = true;
			if (DeviceUtil.isPortrait()) {
				// decodeFile returns null for a file it cannot decode; getWidth then throws, and
				// the catch reports a skip.
				Bitmap b = BitmapFactory.decodeFile(imagePath);
				int w = b.getWidth();
				int h = b.getHeight();
				Matrix matrix = new Matrix();
				matrix.postScale(1, 1);
				// In portrait the whole bitmap is turned by -90 degrees into a new, filtered
				// bitmap before it becomes the background.
				matrix.postRotate(-90);
				Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, w,
						h, matrix, true);
				BitmapDrawable bd = new BitmapDrawable(
						resizedBitmap);
				layout.setBackgroundDrawable(bd);
			} else {
				BitmapDrawable bd = new BitmapDrawable(
						BitmapFactory.decodeFile(imagePath));
				layout.setBackgroundDrawable(bd);
			}
			final String url = clickUrl;
			layout.setOnClickListener(new SplashImageClickListener(this, context, url));
			// The close hot-spot is an invisible 60 dp square, at the top left in portrait and the
			// top right in landscape; at density 2.0 it is 120 px wide.
			RelativeLayout.LayoutParams shortLeft = new RelativeLayout.LayoutParams(
					(int) (60.0F * DeviceUtil.density()),
					(int) (60.0F * DeviceUtil.density()));
			if (!DeviceUtil.isPortrait()) {
				shortLeft.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			Button closeBtn = new Button(context);
			closeBtn.setBackgroundColor(Color.TRANSPARENT);
			layout.addView(closeBtn, shortLeft);
			closeBtn.setOnClickListener(new SplashCloseListener(this));
			// The op_launch0 event marks a shown full-image splash; onShown follows only after
			// every view is in place.
			MobclickAgent.onEvent(context, "op_launch0");
			this.callback.onShown();
		} catch (Exception e) {
			this.callback.onSkipped();
		}
		return layout;
	}

	/**
	 * 展示带边框的图片广告
	 */
	private RelativeLayout buildFrameLayout(Context context) {
		// Framed image for mode 2 when the screen is not portrait. It runs the same source, expiry
		// and cache checks as the full-image builder, then builds a tinted backdrop, an animated
		// layer, a frame holding the image, a random badge and a close button.
		RelativeLayout layout = new RelativeLayout(context);
		try {
			String imagePath = null;
			String clickUrl = null;
			
			if (this.imageUrl == null) {
				adInfo = GameApplication.getInstance().getSplashAd();
				if (adInfo == null || adInfo.imageUrl == null) {
					this.callback.onSkipped();
					return layout;
				}
				//超过截止日期时跳过本次展示
				String today = dateFormat.format(new Date());
				if (SplashSettings.expiryDate != null && !"".equals(SplashSettings.expiryDate)
						&& today.compareTo(SplashSettings.expiryDate) > 0) {
					this.callback.onSkipped();
					return layout;
				}
				//判断是否有可展示的图片了
				if (adInfo != null && adInfo.imageUrl != null) {
					String img_exists_url = adInfo.imageUrl; 
					//获取图片保存的文件路径
					imagePath = GameApplication.imageDir + File.separator + "img-" + img_exists_url.hashCode();  	
					//根据链接获取图片文件名称
					int index = img_exists_url.lastIndexOf('/'); 
					if (index > 0) { 					
						String name = img_exists_url.substring(index + 1); 
						imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 		
					}
				}
				//如果图片文件不存在，跳过本次展示
				if(TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()){
					this.callback.onSkipped();
					return layout;
				}
				clickUrl = adInfo.clickUrl;
			} else {
				imagePath = GameApplication.imageDir + File.separator + "img-" + this.imageUrl.hashCode();
				int index = this.imageUrl.lastIndexOf('/'); 
				if (index > 0) { 
					String name = this.imageUrl.substring(index + 1); 
					imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 
				}
				
				//如果图片保存地址为空时进行处理
				if(TextUtils.isEmpty(imagePath)){
					this.callback.onSkipped();
					return layout;
				}
				//如果图片文件不存在，跳过本次展示
				File imgFile = new File(imagePath);
				if(!imgFile.exists()){
					this.callback.onSkipped();
					return layout;
				}
				
				clickUrl = this.fallbackUrl;
			}

			layout.setBackgroundColor(Integer.MIN_VALUE);
			RelativeLayout.LayoutParams rlParams = 
					new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// animLayout holds both the frame and the close button, so one animation moves them
			// together; setting it also makes the back key animate.
			this.animLayout = new RelativeLayout(context);
			layout.addView(this.animLayout, rlParams);

			rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The frame is inset 30 dp left and right and 55 dp top and bottom; at density 1.5
			// that is 45 px and 82 px, since 82.5 is truncated.
			rlParams.setMargins(
					(int)(30.0F * DeviceUtil.density()), 
					(int)(55.0F * DeviceUtil.density()), 
					(int)(30.0F * DeviceUtil.density()), 
					(int)(55.0F * DeviceUtil.density()));

			RelativeLayout rlFrame = new RelativeLayout(context);
			rlFrame.setBackgroundResource(
					ImageManager.d(context, "evnetia_dialog_frame"));
			this.animLayout.addView(rlFrame, rlParams);

			rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView imgContent = new ImageView(context);
			rlFrame.addView(imgContent, rlParams);

			BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeFile(imagePath));
			imgContent.setBackgroundDrawable(bd);
			final String url = clickUrl;
			// Taps on the image log op_launch1_click and open the chosen click URL.
			imgContent.setOnClickListener(new FrameImageClickListener(this, context, url));

			rlParams = new RelativeLayout.LayoutParams(
					(int)(70.0F * DeviceUtil.density()), 
					(int)(70.0F * DeviceUtil.density()));
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView imgType = new ImageView(context);
			rlFrame.addView(imgType, rlParams);
			// nextInt(3) gives 0, 1 or 2 with equal chance, choosing the new, hot or free badge;
			// case 2 runs on into default, which only breaks.
			int type = new Random().nextInt(3);
			switch (type) {
			case 0: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_new")); 
				break;
			case 1: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_hot")); 
				break;
			case 2: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_free"));
			default: 
				break;
			}

			ImageButton closeBtn = new ImageButton(context);
			closeBtn.setBackgroundResource(ImageManager.d(context, "evnetia_btn_x"));
			rlParams = new RelativeLayout.LayoutParams(
					(int)(30.0F * DeviceUtil.density()), 
					(int)(30.0F * DeviceUtil.density()));
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// The 30 dp close button is placed 35 dp from the top and 15 dp from the right edge of
			// the animated layer, not of the frame.
			rlParams.setMargins(
					0,
					(int)(35.0F * DeviceUtil.density()), 
					(int)(15.0F * DeviceUtil.density()), 
					0);
			this.animLayout.addView(closeBtn, rlParams);
			closeBtn.setOnClickListener(new SplashAnimateCloseListener(this));
			// The framed and featured layouts both log the op_launch1 event.
			MobclickAgent.onEvent(context, "op_launch1");
			this.callback.onShown();
		} catch (Exception e) {
			this.callback.onSkipped();
		}
		return layout;
	}

	/**
	 * 展示特色游戏展板
	 */
	private RelativeLayout buildFeaturedLayout(Context context) {
		// Featured-game panel for mode 2 in portrait. It runs the same checks as the other
		// builders and takes its title from the stored ad; a URL passed in keeps the default
		// Featured Game title.
		RelativeLayout layout = new RelativeLayout(context);
		try {
			String imagePath = null;
			String clickUrl = null;
			String title = "Featured Game";
			if (this.imageUrl == null) {
				adInfo = GameApplication.getInstance().getSplashAd();
				if (adInfo == null || adInfo.imageUrl == null) {
					this.callback.onSkipped();
					return layout;
				}
				//超过截止日期时跳过本次展示
				String today = dateFormat.format(new Date());
				if (SplashSettings.expiryDate != null && !"".equals(SplashSettings.expiryDate)
						&& today.compareTo(SplashSettings.expiryDate) > 0) {
					this.callback.onSkipped();
					return layout;
				}
				//判断是否有可展示的图片了
				if (adInfo != null && adInfo.imageUrl != null) {
					String img_exists_url = adInfo.imageUrl;
					//获取图片保存的文件路径
					imagePath = GameApplication.imageDir + File.separator + "img-" + img_exists_url.hashCode();  	
					//根据链接获取图片文件名称
					int index = img_exists_url.lastIndexOf('/'); 
					if (index > 0) { 					
						String name = img_exists_url.substring(index + 1); 
						imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 		
					}
				}
				//如果图片文件不存在，跳过本次展示
				if(TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()){
					this.callback.onSkipped();
					return layout;
				}
				clickUrl = adInfo.clickUrl;
				// The stored ad's title replaces the default text.
				title = adInfo.title;
			} else {
				imagePath = GameApplication.imageDir + File.separator + "img-" + this.imageUrl.hashCode();
				int index = this.imageUrl.lastIndexOf('/'); 
				if (index > 0) { 
					String name = this.imageUrl.substring(index + 1); 
					imagePath = GameApplication.imageDir + File.separator + "img-" + name.hashCode(); 
				}				
				//如果图片保存地址为空时进行处理
				if(TextUtils.isEmpty(imagePath)){
					this.callback.onSkipped();
					return layout;
				}
				//如果图片文件不存在，跳过本次展示
				File imgFile = new File(imagePath);
				if(!imgFile.exists()){
					this.callback.onSkipped();
					return layout;
				}

				clickUrl = this.fallbackUrl;
			}
			layout.setBackgroundColor(-718262224);
			RelativeLayout.LayoutParams rlParams = 
					new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.animLayout = new RelativeLayout(context);
			layout.addView(this.animLayout, rlParams);

			rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
			rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			LinearLayout layoutContent = new LinearLayout(context);
			layoutContent.setGravity(Gravity.CENTER);
			layoutContent.setOrientation(LinearLayout.HORIZONTAL);
			// A horizontal row, centred in the animated layer, holds the framed image and the text
			// column next to it.
			this.animLayout.addView(layoutContent,rlParams);
			// The frame is 70% of the screen width, truncated, and the text column is 7/8 of that;
			// on a 1000 px screen that gives a 700 px frame and a 612 px column.
			int width = (int)(DeviceUtil.screenWidth() * 0.7);
			LinearLayout.LayoutParams llParams = 
					new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
			RelativeLayout rlFrame = new RelativeLayout(context);
			rlFrame.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_frame"));
			layoutContent.addView(rlFrame, llParams);
			rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView imgContent = new ImageView(context);
			rlFrame.addView(imgContent, rlParams);

			BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeFile(imagePath));
			imgContent.setBackgroundDrawable(bd);
			final String url = clickUrl;
			imgContent.setOnClickListener(new FeaturedImageClickListener(this, context, url));

			rlParams = new RelativeLayout.LayoutParams(
					(int)(45.0F * DeviceUtil.density()), 
					(int)(45.0F * DeviceUtil.density()));
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView imgType = new ImageView(context);
			rlFrame.addView(imgType, rlParams);
			// The badge is chosen as in the framed layout, one of three with equal chance.
			int type = new Random().nextInt(3);
			switch (type) {
			case 0: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_new")); 
				break;
			case 1: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_hot"));
				break;
			case 2: 
				imgType.setBackgroundResource(
						ImageManager.d(context, "evnetia_dialog_free"));
			default: 
				break;
			}
			llParams = new LinearLayout.LayoutParams(width*7/8, ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout layoutRight = new LinearLayout(context);
			layoutRight.setGravity(Gravity.CENTER);
			layoutRight.setOrientation(LinearLayout.VERTICAL);
			layoutContent.addView(layoutRight, llParams);

			TextView txtTitle = new TextView(context);
			txtTitle.setText(title);
			txtTitle.setTextColor(Color.WHITE);
			txtTitle.setTextSize(22.0F);
			txtTitle.setTypeface(Typeface.defaultFromStyle(3));
			txtTitle.setGravity(Gravity.CENTER);
			layoutRight.addView(txtTitle);

			llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// These params, with a 10 dp top margin, are shared by the tagline and the star image
			// below it.
			llParams.setMargins(0, (int)(10.0F * DeviceUtil.density()), 0, 0);

			TextView txtName = new TextView(context);
			// One of three taglines is picked at random; case 2 runs on into default, which only
			// breaks.
			switch (new Random().nextInt(3)) {
			case 0:
				txtName.setText("Come on,play with your friends!!");
				break;
			case 1:
				txtName.setText("Wow,can you break the record?");
				break;
			case 2: 
				txtName.setText("Oh,Your friends break a new record!!"); 
			default: 
				break;
			}
			txtName.setTextColor(Color.WHITE);
			txtName.setTypeface(Typeface.defaultFromStyle(2));
			txtName.setTextSize(14.0F);
			txtName.setGravity(Gravity.CENTER);
			layoutRight.addView(txtName, llParams);

			ImageView imgStar = new ImageView(context);
			imgStar.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_stars"));
			layoutRight.addView(imgStar, llParams);

			llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The button row sits 35 dp below the star image.
			llParams.setMargins(0, (int)(35.0F * DeviceUtil.density()), 0, 0);
			LinearLayout layoutButtons = new LinearLayout(context);
			layoutButtons.setGravity(Gravity.CENTER);
			layoutButtons.setOrientation(LinearLayout.HORIZONTAL);
			layoutRight.addView(layoutButtons, llParams);

			ImageButton getBtn = new ImageButton(context);
			getBtn.setImageResource(ImageManager.d(context, "evnetia_btns_get"));
			getBtn.setBackgroundColor(Color.TRANSPARENT);
			layoutButtons.addView(getBtn);

			ImageButton moreBtn = new ImageButton(context);
			moreBtn.setImageResource(ImageManager.d(context, "evnetia_btns_more"));
			moreBtn.setBackgroundColor(Color.TRANSPARENT);
			layoutButtons.addView(moreBtn);

			ImageButton closeBtn = new ImageButton(context);
			closeBtn.setBackgroundResource(ImageManager.d(context, "evnetia_btn_x"));
			rlParams = new RelativeLayout.LayoutParams(
					(int)(30.0F * DeviceUtil.density()), 
					(int)(30.0F * DeviceUtil.density()));
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// The close button sits 5 dp from the top and right edges of the animated layer.
			rlParams.setMargins(
					0,
					(int)(5.0F * DeviceUtil.density()), 
					(int)(5.0F * DeviceUtil.density()), 
					0);
			this.animLayout.addView(closeBtn, rlParams);

			// The get button and the image use the same click URL and log the same analytics
			// event.
			getBtn.setOnClickListener(
					new FeaturedGetButtonListener(this, context, url));
			// More hands off to moreListener, which may be null; close animates and then
			// dismisses, as in the framed layout.
			moreBtn.setOnClickListener(new MoreButtonListener(this));
			closeBtn.setOnClickListener(new FeaturedCloseListener(this));
			MobclickAgent.onEvent(context, "op_launch1");
			this.callback.onShown();
		} catch (Exception e) {
			this.callback.onSkipped();
		}
		return layout;
	}
}
