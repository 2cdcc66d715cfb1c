package com.evnetia.star.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;
import com.evnetia.star.GameApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdListener;
import unnamed.BannerClickListener;
import unnamed.BitmapCache;
import unnamed.DeviceUtil;
import unnamed.GameLinkInfo;
import unnamed.IndexSampler;
import unnamed.TextBannerHandler;
import unnamed.Config;

public class TextBanner extends RelativeLayout {

    /**
     * banner布局
     */
    private RelativeLayout bannerLayout;
    /**
     * icon参数
     */
    private RelativeLayout.LayoutParams iconParams;
    /**
     * 文字参数
     */
    private RelativeLayout.LayoutParams textParams;
    /**
     * banner宽度
     */
    private int bannerWidth = 0;
    /**
     * banner右侧推荐指示箭头
     */
    private RelativeLayout.LayoutParams arrowParams;

    /**
     * 一个游戏中心中存放的推广项目的资源集合
     */
    private List apps = null;
    /**
     * 广告事件监听器
     */
    private AdListener adListener = null;

    /**
     * 通知广告加载结果的handler
     */
    private Handler handler = new TextBannerHandler(this);

    @SuppressWarnings("deprecation")
    public TextBanner(Context context) {
	super(context);

	// 根据分辨率及屏幕大小，设置banner的显示布局

	// 设置布局背景
	bannerLayout = new RelativeLayout(context);
	bannerLayout.setBackgroundResource(ImageManager.d(context,
		"evnetia_banner_bg"));

	DisplayMetrics displayMetrics = context.getResources()
		.getDisplayMetrics();

	float density = context.getResources().getDisplayMetrics().density;
	RelativeLayout.LayoutParams params = null;

	// 获取设备的宽度dp，并设置banner大小
	int dWidth = (int) (displayMetrics.widthPixels / density);

	if ((dWidth >= 320) && (dWidth < 468)) {
	    // 模拟设备坐标 320*55
	    if (DeviceUtil.isTablet()) {
		params = new RelativeLayout.LayoutParams((int) (320 * density),
			(int) (55 * density));
	    } else {
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (55 * density));
	    }
	    addView(bannerLayout, params);

	    iconParams = new RelativeLayout.LayoutParams((int) (45 * density),
		    (int) (45 * density));
	    iconParams.leftMargin = ((int) (5.0F * density));
	    iconParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    textParams.leftMargin = ((int) (60.0F * density));

	    arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    arrowParams.rightMargin = ((int) (5.0F * density));
	    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
		    RelativeLayout.TRUE);
	    arrowParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    bannerWidth = 320;
	} else if ((dWidth >= 468) && (dWidth < 728)) {
	    // 模拟设备坐标 468*60
	    if (DeviceUtil.isTablet()) {
		params = new RelativeLayout.LayoutParams((int) (320 * density),
			(int) (60 * density));
	    } else {
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (60 * density));
	    }
	    addView(bannerLayout, params);
	    iconParams = new RelativeLayout.LayoutParams((int) (50 * density),
		    (int) (50 * density));
	    iconParams.leftMargin = ((int) (5.0F * density));
	    iconParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    textParams.leftMargin = ((int) (65.0F * density));

	    arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    arrowParams.rightMargin = ((int) (5.0F * density));
	    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
		    RelativeLayout.TRUE);
	    arrowParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    bannerWidth = 468;
	} else if (dWidth >= 728) {
	    // 模拟设备坐标 728*90
	    if (DeviceUtil.isTablet()) {
		params = new RelativeLayout.LayoutParams((int) (400 * density),
			(int) (90 * density));
	    } else {
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (90 * density));
	    }
	    addView(bannerLayout, params);

	    iconParams = new RelativeLayout.LayoutParams((int) (72 * density),
		    (int) (72 * density));
	    iconParams.leftMargin = ((int) (9.0F * density));
	    iconParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    textParams.leftMargin = ((int) (90.0F * density));

	    arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    arrowParams.rightMargin = ((int) (5.0F * density));
	    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
		    RelativeLayout.TRUE);
	    arrowParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    bannerWidth = 728;
	} else {
	    // 默认320*55来处理
	    if (DeviceUtil.isTablet()) {
		params = new RelativeLayout.LayoutParams((int) (320 * density),
			(int) (55 * density));
	    } else {
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (55 * density));
	    }
	    addView(bannerLayout, params);

	    iconParams = new RelativeLayout.LayoutParams((int) (45 * density),
		    (int) (45 * density));
	    iconParams.leftMargin = ((int) (5.0F * density));
	    iconParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    textParams.leftMargin = ((int) (60.0F * density));

	    arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    arrowParams.rightMargin = ((int) (5.0F * density));
	    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
		    RelativeLayout.TRUE);
	    arrowParams.addRule(RelativeLayout.CENTER_VERTICAL,
		    RelativeLayout.TRUE);

	    bannerWidth = 320;
	}

    }

    /**
     * 获取广告事件监听器
     * 
     * @param banner
     */
    public static AdListener getAdListener(TextBanner banner) {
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

    public final void loadAd(Activity activity) {
	// 读取游戏应用中心相关数据
	GameApplication application = GameApplication.getInstance();

	this.apps = new ArrayList();
	this.apps.addAll(application.getBannerApps());

	for (int i = 0; i < this.apps.size(); i++) {
	    try {
		GameLinkInfo gameLinkInfo = (GameLinkInfo) this.apps.get(i);
		activity.getPackageManager().getPackageInfo(gameLinkInfo.link,
			0);

		// 如果已经安装，就从展现列表中移除
		this.apps.remove(i);
		i--;
	    } catch (Exception e) {
	    }
	}

	if ((this.apps == null) || (this.apps.size() == 0)) {
	    // 没有可展示的项目，通知加载失败
		handler.sendEmptyMessage(102);

	} else {// 发现合适的广告
	    int i = new Random().nextInt(this.apps.size());
	    final GameLinkInfo gameLinkInfo = (GameLinkInfo) this.apps.get(i);

	    ImageView icon = new ImageView(getContext());
	    ImageView arrow = new ImageView(getContext());
	    arrow.setImageResource(ImageManager.d(activity,
		    "evnetia_banner_arrows"));

	    TextView title = new TextView(getContext());
	    title.setGravity(16);
	    title.setTypeface(Typeface.defaultFromStyle(1));
	    title.setTextColor(Color.BLACK);
	    TextView description = new TextView(getContext());

	    description.setGravity(48);
	    description.setTextColor(Color.BLACK);

	    if (this.bannerWidth == 320) {
		title.setTextSize(14.0F);
		description.setTextSize(12.0F);
	    } else if (this.bannerWidth == 468) {
		title.setTextSize(16.0F);
		description.setTextSize(14.0F);
	    } else if (this.bannerWidth == 728) {
		title.setTextSize(20.0F);
		description.setTextSize(18.0F);
	    }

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
			.getBitmap(imageKey);
		icon.setImageBitmap(bitmap);
	    } catch (Exception e) {
	    }
	    title.setText(gameLinkInfo.label);
	    description.setText(gameLinkInfo.summary);
	    bannerLayout.setOnClickListener(new BannerClickListener(this,
		    activity, gameLinkInfo));// 设置点击banner事件

	    this.bannerLayout.addView(icon, this.iconParams);
	    this.bannerLayout.addView(arrow, this.arrowParams);

	    LinearLayout textLayout = new LinearLayout(getContext());
	    textLayout.setOrientation(LinearLayout.VERTICAL);

	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    layoutParams.weight = 1.0F;
	    textLayout.addView(title, layoutParams);
	    textLayout.addView(description, layoutParams);
	    this.bannerLayout.addView(textLayout, this.textParams);
	    handler.sendEmptyMessage(101);
	    if (Config.bannerAnimation.equalsIgnoreCase("1"))
		this.bannerLayout.startAnimation(IndexSampler.createAnimation(
			700, 104));
	}

    }
}
