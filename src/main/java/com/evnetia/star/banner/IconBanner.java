package com.evnetia.star.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.images.ImageManager;
import com.evnetia.star.GameApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdListener;
import unnamed.BannerHandler;
import unnamed.BitmapCache;
import unnamed.DeviceUtil;
import unnamed.GameLinkInfo;
import unnamed.IconClickListener;
import unnamed.IndexSampler;
import unnamed.Config;

public class IconBanner extends LinearLayout {

    /**
     * banner布局
     */
    private LinearLayout bannerLayout;
    /**
     * icon参数
     */
    private LayoutParams iconParams;
    /**
     * 广告事件监听器
     */
    private AdListener adListener = null;

    /**
     * 一个游戏中心中存放的推广项目的资源集合
     */
    private List apps = null;

    /**
     * 通知广告加载结果的handler
     */
    private Handler handler = new BannerHandler(this);

    @SuppressWarnings("deprecation")
    public IconBanner(Context context) {
	super(context);

	// 根据分辨率及屏幕大小，设置banner大小
	bannerLayout = new LinearLayout(context);
	bannerLayout.setBackgroundResource(ImageManager.d(context,
		"evnetia_banner_bg"));
	bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
	DisplayMetrics displayMetrics = context.getResources()
		.getDisplayMetrics();
	float density = context.getResources().getDisplayMetrics().density;
	LayoutParams params = null;

	// 获取设备的宽度dp，并设置banner大小
	int dWidth = (int) (displayMetrics.widthPixels / density);

	if ((dWidth >= 320) && (dWidth < 468)) {// 320*55
	    // 屏幕尺寸转换为px
	    if (DeviceUtil.isTablet()) {
		params = new LayoutParams((int) (320 * density),
			(int) (55 * density));
	    } else {
		params = new LayoutParams(displayMetrics.widthPixels,
			(int) (55 * density));
	    }
	    params.gravity = Gravity.CENTER;
	    addView(bannerLayout, params);

	    iconParams = new LayoutParams((int) (45 * density), (int) (45 * density));
	    iconParams.weight = 1;
	} else if ((dWidth >= 468) && (dWidth < 728)) {// 468*60
	    // 屏幕尺寸转换为px
	    if (DeviceUtil.isTablet()) {
		params = new LayoutParams((int) (320 * density),
			(int) (60 * density));
	    } else {
		params = new LayoutParams(displayMetrics.widthPixels,
			(int) (60 * density));
	    }
	    params.gravity = Gravity.CENTER;
	    addView(bannerLayout, params);

	    iconParams = new LayoutParams((int) (50 * density), (int) (50 * density));
	    iconParams.weight = 1;
	} else if (dWidth >= 728) {// 728*90
	    // 屏幕尺寸转换为px
	    if (DeviceUtil.isTablet()) {
		params = new LayoutParams((int) (400 * density),
			(int) (90 * density));
	    } else {
		params = new LayoutParams(displayMetrics.widthPixels,
			(int) (90 * density));
	    }
	    params.gravity = Gravity.CENTER;
	    addView(bannerLayout, params);

	    iconParams = new LayoutParams((int) (72 * density), (int) (72 * density));
	    iconParams.weight = 1;
	} else {// 默认按照320*60来处理
	    if (DeviceUtil.isTablet()) {
		params = new LayoutParams((int) (320 * density),
			(int) (60 * density));
	    } else {
		params = new LayoutParams(displayMetrics.widthPixels,
			(int) (60 * density));
	    }
	    params.gravity = Gravity.CENTER;
	    addView(bannerLayout, params);

	    iconParams = new LayoutParams((int) (45 * density), (int) (45 * density));
	    iconParams.weight = 1;
	}

    }

    /**
     * 获取广告事件监听器
     * 
     * @param banner
     */
    public static AdListener getAdListener(IconBanner banner) {
	return banner.adListener;
    }

    /**
     * 设置广告点击事件监听器
     * 
     * @param l
     */
    public void setAdListener(AdListener l) {
	this.adListener = l;
    }

    /**
     * 加载icon
     * 
     * @param activity
     */
    public final void loadIcons(Activity activity) {
	// 获取游戏应用中心相关的缓存数据
	GameApplication application = GameApplication.getInstance();

	this.apps = new ArrayList();
	this.apps.addAll(application.getBannerApps());
	int i;

	// 已经安装的应用不再推广
	for (i = 0; i < this.apps.size(); i++) {
	    try {
		GameLinkInfo gameLinkInfo = (GameLinkInfo) this.apps.get(i);
		activity.getPackageManager().getPackageInfo(gameLinkInfo.link,
			0);
		this.apps.remove(i);
		i--;
	    } catch (Exception e) {
	    }
	}

	if ((this.apps == null) || (this.apps.size() < 4)) {// 如果过滤之后,发现游戏中心中的项目不足4个，通知加载失败
		handler.sendEmptyMessage(102);
	} else {// 发现合适的广告图标
	    final List<ImageView> iconImageViews = new ArrayList<ImageView>();

	    iconImageViews.add(new ImageView(getContext()));
	    iconImageViews.add(new ImageView(getContext()));
	    iconImageViews.add(new ImageView(getContext()));
	    iconImageViews.add(new ImageView(getContext()));
	    final int iconCount = 4;

	    final int[] sampleIndexes = IndexSampler.pickDistinct(0,
		    (this.apps.size() - 1), iconCount);

	    for (i = 0; i < iconCount; i++) {
		GameLinkInfo gameLinkInfo = (GameLinkInfo) this.apps
			.get(sampleIndexes[i]);
		try {

		    String imageKey = "img-"
			    + gameLinkInfo.iconPath.hashCode();
		    int slashIndex = gameLinkInfo.iconPath.lastIndexOf('/');

		    if (slashIndex > 0) {
			String iconPath = gameLinkInfo.iconPath;

			imageKey = "img-"
				+ iconPath.substring(slashIndex + 1).hashCode();
		    }

		    Bitmap bitmap = BitmapCache
			    .getBitmap(imageKey);// 从缓存中读取icon
		    iconImageViews.get(i)
			    .setImageBitmap(bitmap);
		    iconImageViews.get(i).setOnClickListener(
			    new IconClickListener(this,
				    activity, gameLinkInfo));// 设置点击图片事件
		} catch (Exception e) {
		}

	    }

	    for (ImageView iconImageView : iconImageViews) {
		// 把图片按布局添加到主界面
		this.bannerLayout.addView(iconImageView, this.iconParams);
	    }

	    handler.sendEmptyMessage(101);// 告诉界面，广告已经显示出来了

	    if (Config.bannerAnimation.equalsIgnoreCase("1")) {
		this.bannerLayout.startAnimation(IndexSampler.createAnimation(
			700, 104));
	    }
	}

    }

}
