/*
 * Builds, in one constructor, the whole view tree for an exit-confirmation overlay in one of three
 * layouts chosen by an integer type: a plain yes/more/cancel card (101), a card listing one or two
 * promoted games drawn from CancelableDialog.getGameLinks() (102), or a full-screen featured-app
 * picture whose arrangement depends on ScreenUtil.isLandscape() (103). Every size is a dp value
 * multiplied by ScreenUtil.getDensity(). Each button gets a listener object built with this view,
 * and the three callbacks passed to the constructor are stored in fields that the static getters
 * at the end hand back to whoever holds the dialog. Types 102 and 103 also log a MobclickAgent
 * event while building.
 */
package com.evnetia.star.ads.dialog.exit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.evnetia.star.ads.dialog.listener.OnNoListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import unnamed.IndexSampler;
import unnamed.ScreenUtil;
import unnamed.CancelableDialog;
import unnamed.ExitClickListener;
import unnamed.CancelClickListener;
import unnamed.ExitTapListener;
import unnamed.CancelTapListener;
import unnamed.MoreClickListener;
import unnamed.ExitAnalyticsClickListener;
import unnamed.ExitAnalyticsTapListener;
import unnamed.ExitAnalyticsPressListener;
import unnamed.MoreTapListener;
import unnamed.ExitPressListener;
import unnamed.CancelPressListener;
import unnamed.GameLinkInfo;
import unnamed.FirstItemClickListener;
import unnamed.SecondItemClickListener;
import unnamed.BitmapCache;

/**
 * 退出确认对话框的视图
 */
public class ExitDialog extends RelativeLayout {
	/**
	 * The three callbacks are stored as given, with no null check; they are read only through the
	 * static getters below, so a null passed here comes back out as null.
	 */
	private OnExitListener exitListener;
	private OnNoListener noListener;
	private OnMoreListener moreListener;

	/**
	 * 构造一个退出对话框视图
	 * 
	 * @param context
	 *            程序的Context
	 * @param type
	 *            退出对话框的类型
	 * @param exitListener
	 *            点击确认退出按钮的监听器
	 * @param noListener
	 *            点击取消退出按钮的监听器
	 * @param moreListener
	 *            点击more按钮的监听器
	 */
	public ExitDialog(Context context, int type, OnExitListener exitListener,
			OnNoListener noListener, OnMoreListener moreListener) {
		super(context);
		this.exitListener = exitListener;
		this.noListener = noListener;
		this.moreListener = moreListener;
		// Each case builds its content under a local container rl and attaches it to this view
		// with addView near the end of the case. Any type other than 101, 102 or 103 reaches the
		// empty default, and the view is left with no children.
		switch (type) {
		//简单退出对话框
		case 101: {
			RelativeLayout.LayoutParams params = null;
			RelativeLayout.LayoutParams p = null;

			RelativeLayout rl = new RelativeLayout(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			// The card rl2 has a fixed size of 320 x 160 dp and is centred in the full-screen rl.
			// At density 1.5 that is 480 x 240 px.
			final RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_bg"));
			rl.addView(rl2, new RelativeLayout.LayoutParams((int) (ScreenUtil
					.getDensity() * 320), (int) (ScreenUtil.getDensity() * 160)));
			((RelativeLayout.LayoutParams) rl2.getLayoutParams())
					.addRule(RelativeLayout.CENTER_IN_PARENT);

			// The prompt is 50 dp tall and centred in the card. The button bar added next is drawn
			// after it, so the bar lies on top of the text's area.
			p = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (ScreenUtil.getDensity() * 50));
			p.addRule(RelativeLayout.CENTER_IN_PARENT);

			TextView textView = new TextView(context);
			textView.setText("Are you sure want to exit?");
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(18);
			textView.setGravity(Gravity.TOP);
			rl2.addView(textView, p);

			RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			// The bar fills the whole card, but its bottom gravity pushes the buttons to the lower
			// edge, 20 dp in from the left, right and bottom.
			barParams.setMargins((int) (ScreenUtil.getDensity() * 20), 0, (int) (ScreenUtil.getDensity() * 20), (int) (ScreenUtil.getDensity() * 20));
			LinearLayout l = new LinearLayout(context);
			l.setOrientation(LinearLayout.HORIZONTAL);
			l.setGravity(Gravity.BOTTOM);
			rl2.addView(l, barParams);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// One params2 object with weight 1 is shared by all three buttons, so they split the
			// bar's width equally. Their left-to-right order is yes, more, cancel.
			params2.weight = 1;
			ImageButton yesBtn = new ImageButton(context);
			yesBtn.setImageResource(ImageManager.d(context, "evnetia_btns_yes"));
			yesBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(yesBtn, params2);

			ImageButton moreBtn = new ImageButton(context);
			moreBtn.setImageResource(ImageManager.d(context, "evnetia_btns_more"));
			moreBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(moreBtn, params2);

			ImageButton cancelBtn = new ImageButton(context);
			cancelBtn.setImageResource(ImageManager.d(context, "evnetia_btns_cancel"));
			cancelBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(cancelBtn, params2);

			p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			p.width = (int) (ScreenUtil.getDensity() * 50);
			p.height = (int) (ScreenUtil.getDensity() * 50);
			// A 50 x 50 dp transparent button pinned to the card's top-right corner. It has no
			// image, so it is an invisible tap area that is routed to the same cancel handler as
			// cancelBtn.
			Button closeBtn = new Button(context);
			closeBtn.setBackgroundColor(Color.TRANSPARENT);
			rl2.addView(closeBtn, p);

			// The tree is attached only after every child has been added. The listeners are set
			// afterwards, and they receive this view, which gives them access to the stored
			// callbacks through the getters.
			addView(rl, params);

			yesBtn.setOnClickListener(new ExitClickListener(this));
			cancelBtn.setOnClickListener(new CancelClickListener(this));
			moreBtn.setOnClickListener(new MoreClickListener(this));
			closeBtn.setOnClickListener(new CancelClickListener(this));
			break;

		}
			
		//小游戏推荐退出对话框
		case 102: {
			// This analytics event is logged only by the game-list layout, at the moment the view
			// is built, not when it is shown.
			MobclickAgent.onEvent(context, "op_exit0");
			RelativeLayout.LayoutParams params = null;
			RelativeLayout.LayoutParams p = null;

			RelativeLayout rl = new RelativeLayout(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			
			/**
			 * =========================页面组装部分<开始>===========
			 */
			
			// 1.获取用于显示的数据（互推数据...），多于一项时随机取两项
			List links = CancelableDialog.getGameLinks();
			GameLinkInfo first;
			GameLinkInfo second;

			// allHeight is 320 dp for two items and 230 dp (320 - 90, one item height) for a
			// single link. Later it is also the only test for whether a second row is built, so it
			// must stay 320 exactly when second is non-null.
			int allHeight = 320;
			if (links.size() == 1) {
				first = (GameLinkInfo) links.get(0);
				second = null;
				allHeight = 320 - 90;
			} else {
				// With more than one link, two indices bounded by 0 and size - 1 come from
				// IndexSampler and select first and second. For example, five links give the range
				// 0..4.
				int[] picked = IndexSampler.pickDistinct(0, links.size() - 1, 2);
				first = (GameLinkInfo) links.get(picked[0]);
				second = (GameLinkInfo) links.get(picked[1]);
			}

			// 2.于RelativeLayout rl之上添加一个容器用于存储内容
			final RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_bg"));
			// The card height follows allHeight. At density 2 the card is 640 x 640 px with two
			// items and 640 x 460 px with one.
			rl.addView(rl2, new RelativeLayout.LayoutParams(
					(int) (ScreenUtil.getDensity() * 320),
					(int) (ScreenUtil.getDensity() * allHeight)));

			((RelativeLayout.LayoutParams) rl2.getLayoutParams())
					.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			// 3.定义样式
			RelativeLayout.LayoutParams btnP = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// btnP is reused for the free button in both rows, so changing it moves both. It
			// centres the button vertically at the row's right edge.
			btnP.addRule(RelativeLayout.CENTER_VERTICAL);
			btnP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			// picP is likewise shared by both icons: a 60 dp square with 10 dp margins on the top,
			// left and right.
			RelativeLayout.LayoutParams picP = new RelativeLayout.LayoutParams(
					(int) (ScreenUtil.getDensity() * 60), (int) (ScreenUtil.getDensity() * 60));
			
			picP.setMargins((int) (ScreenUtil.getDensity() * 10), (int) (ScreenUtil.getDensity() * 10), 
					(int) (ScreenUtil.getDensity() * 10), 0);

			RelativeLayout.LayoutParams titleP = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The 85 dp left margin keeps the title and the summary clear of the icon, which ends
			// at 10 + 60 = 70 dp. The summary sits 40 dp down, under the title, and stops 85 dp
			// from the right so it does not reach the free button.
			titleP.setMargins((int) (ScreenUtil.getDensity() * 85), (int) (ScreenUtil.getDensity() * 10), 0, 0);
			RelativeLayout.LayoutParams summaryP = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			summaryP.setMargins((int) (ScreenUtil.getDensity() * 85), (int) (ScreenUtil.getDensity() * 40),
					(int) (ScreenUtil.getDensity() * 85), 0);

			//////////列表项
			/////第一项
			
			RelativeLayout item = new RelativeLayout(context);
			item.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_itembg"));
			
			RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
					(int) (ScreenUtil.getDensity() * 280), (int) (ScreenUtil.getDensity() * 90));
			// The first row is 280 dp wide, filling the 320 dp card less 20 dp on each side. It is
			// 90 dp high and starts 35 dp from the top, so it spans 35 to 125 dp.
			itemParams.setMargins((int) (ScreenUtil.getDensity() * 20), (int) (ScreenUtil.getDensity() * 35), 
					(int) (ScreenUtil.getDensity() * 20), 0);
			
			rl2.addView(item, itemParams);
			
			////// free按钮
			final ImageButton btn = new ImageButton(context);
			btn.setImageResource(ImageManager.d(context, "evnetia_btns_free"));
			btn.setBackgroundColor(Color.TRANSPARENT);
			item.addView(btn, btnP);
			
			// 为按钮添加监听器
			final String game1 = first.name;
			// The listener gets the game's name field rather than the whole GameLinkInfo, so only
			// that name is available when the button is tapped.
			btn.setOnClickListener(new FirstItemClickListener(this, context, game1));
			
			////////图标
			final ImageView pic = new ImageView(context);
			try {
				// The cache key is "img-" plus the hash of the part after the last slash. For
				// "icons/star.png" the key is "img-" + "star.png".hashCode(). When there is no
				// slash, or the only slash is at index 0, the whole path is hashed.
				String imgId = "img-" + first.iconPath.hashCode();
				int index = first.iconPath.lastIndexOf('/');
				if (index > 0) {
					imgId = "img-" + first.iconPath.substring(index + 1).hashCode();
				}
				// Any exception from building the key or from the cache lookup, such as a null
				// iconPath, skips setImageBitmap. The ImageView is still added and keeps its 60 dp
				// space.
				pic.setImageBitmap(BitmapCache.getBitmap(imgId));
			} catch (Exception e) {
				// 图标不可用时留空
			}
			item.addView(pic, picP);
			
			/////////Title
			final TextView title = new TextView(context);
			title.setText(first.label);
			title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			title.setTextColor(0xffffffff);
			title.setTextSize(16);
			item.addView(title, titleP);
			
			////////简介
			final TextView summary = new TextView(context);
			summary.setText(first.summary);
			// Long summaries are cut to one line, so the text cannot grow past the 90 dp row.
			summary.setSingleLine();
			summary.setTextColor(0xffffffff);
			summary.setTextSize(12);
			item.addView(summary, summaryP);
			
			////// 第二项
			
			if (allHeight == 320) {
				RelativeLayout item1 = new RelativeLayout(context);
				item1.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_itembg"));
				RelativeLayout.LayoutParams itemParams1 = new RelativeLayout.LayoutParams(
						(int) (ScreenUtil.getDensity() * 280),
						(int) (ScreenUtil.getDensity() * 90));
				// The second row starts at 130 dp, 5 dp below where the first row ends at 125 dp,
				// and ends at 220 dp.
				itemParams1.setMargins((int) (ScreenUtil.getDensity() * 20), (int) (ScreenUtil.getDensity() * 130), 
						(int) (ScreenUtil.getDensity() * 20), 0);
				rl2.addView(item1, itemParams1);
				
				RelativeLayout.LayoutParams titleP1 = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				titleP1.setMargins((int) (ScreenUtil.getDensity() * 85), (int) (ScreenUtil.getDensity() * 10), 0, 0);
				RelativeLayout.LayoutParams summaryP1 = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				summaryP1.setMargins((int) (ScreenUtil.getDensity() * 85),
						(int) (ScreenUtil.getDensity() * 40),
						(int) (ScreenUtil.getDensity() * 85), 0);
				// 按钮
				final ImageButton btn1 = new ImageButton(context);
				btn1.setImageResource(ImageManager.d(context, "evnetia_btns_free"));
				btn1.setBackgroundColor(Color.TRANSPARENT);
				item1.addView(btn1, btnP);
				final String game2 = second.name;
				// This is built like the first row's listener but with a different listener class,
				// so each row reports through its own handler.
				btn1.setOnClickListener(new SecondItemClickListener (this, context, game2));
				// 图标
				final ImageView pic1 = new ImageView(context);
				try {
					String imgId = "img-" + second.iconPath.hashCode();
					int index = second.iconPath.lastIndexOf('/');
					if (index > 0) {
						imgId = "img-" + second.iconPath.substring(index + 1).hashCode();
					}
					pic1.setImageBitmap(BitmapCache.getBitmap(imgId));
				} catch (Exception e) {
					// 图标不可用时留空
				}
				item1.addView(pic1, picP);
				// Title
				final TextView title1 = new TextView(context);
				title1.setText(second.label);
				title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				title1.setTextColor(0xffffffff);
				title1.setTextSize(16);
				item1.addView(title1, titleP1);
				// 简介
				final TextView summary1 = new TextView(context);
				summary1.setText(second.summary);
				summary1.setSingleLine();
				summary1.setTextColor(0xffffffff);
				summary1.setTextSize(12);

				item1.addView(summary1, summaryP1);
			}
			/**
			 * =========================页面组装部分<结束>===========
			 */
			
			//////////////////添加底部提示文字
			p = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (ScreenUtil.getDensity() * 50));
			p.addRule(RelativeLayout.CENTER_HORIZONTAL);
			p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The prompt is 50 dp high and lifted 45 dp off the bottom. With allHeight 320 it
			// spans 225 to 275 dp, under the second row; with 230 it spans 135 to 185 dp, under
			// the only row.
			p.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 45));
			TextView textView = new TextView(context);
			textView.setText("Are you sure want to exit?");
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(18);
			rl2.addView(textView, p);
			
			////////////////添加yes, cancel, more按钮

			RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// The bar uses a 10 dp bottom margin here, against 20 dp in the plain card, so the
			// buttons sit closer to the card's edge, below the prompt.
			barParams.setMargins((int) (ScreenUtil.getDensity() * 20), 0,
					(int) (ScreenUtil.getDensity() * 20), (int) (ScreenUtil.getDensity() * 10));
			LinearLayout l = new LinearLayout(context);
			l.setOrientation(LinearLayout.HORIZONTAL);
			l.setGravity(Gravity.BOTTOM);
			rl2.addView(l, barParams);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// As in the plain card, the shared weight-1 params split the bar into equal thirds in
			// the order yes, more, cancel.
			params2.weight = 1;

			ImageButton yesBtn = new ImageButton(context);
			yesBtn.setImageResource(ImageManager.d(context, "evnetia_btns_yes"));
			yesBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(yesBtn, params2);

			ImageButton moreBtn = new ImageButton(context);
			moreBtn.setImageResource(ImageManager.d(context, "evnetia_btns_more"));
			moreBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(moreBtn, params2);

			ImageButton cancelBtn = new ImageButton(context);
			cancelBtn.setImageResource(ImageManager.d(context, "evnetia_btns_cancel"));
			cancelBtn.setBackgroundColor(Color.TRANSPARENT);
			l.addView(cancelBtn, params2);

			p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			p.width = (int) (ScreenUtil.getDensity() * 50);
			p.height = (int) (ScreenUtil.getDensity() * 50);
			Button closeBtn = new Button(context);
			closeBtn.setBackgroundColor(Color.TRANSPARENT); // 设为透明
			rl2.addView(closeBtn, p);

			// Listeners are attached after the tree is added, matching the plain card. The close
			// area and the cancel button share one handler class.
			addView(rl, params);

			// 为按钮添加监听器
			yesBtn.setOnClickListener(new ExitClickListener(this));
			cancelBtn.setOnClickListener(new CancelClickListener(this));
			moreBtn.setOnClickListener(new MoreClickListener(this));
			closeBtn.setOnClickListener(new CancelClickListener(this));
			
			break;
		}
		//图片推荐退出对话框
		case 103: {
			// Landscape builds a picture-plus-side-panel layout and leaves the case through the
			// break inside this if. Any other orientation falls through to the portrait layout
			// below. Both paths log the same event.
			if (ScreenUtil.isLandscape()) {
				MobclickAgent.onEvent(context, "op_exit1");
				RelativeLayout.LayoutParams params = null;
				RelativeLayout.LayoutParams p = null;

				RelativeLayout rl = new RelativeLayout(context);
				// 设置背景
				rl.setBackgroundColor(0xd5303030);
				// params, full size, is used twice: for rl3 inside rl and for rl inside this view.
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT);

				/**
				 * =========================上部分布部分<开始>===========
				 */
				// 包含于rl中
				final RelativeLayout rl3 = new RelativeLayout(context);

				rl.addView(rl3, params);

				p = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
				p.addRule(RelativeLayout.CENTER_HORIZONTAL);

				final LinearLayout l3 = new LinearLayout(context);

				l3.setGravity(Gravity.CENTER);
				l3.setOrientation(LinearLayout.HORIZONTAL);
				rl3.addView(l3, p);

				// The picture width comes from the screen height, not its width, and fills the
				// row's height. For a 720 px high screen it is 504 px, and the side panel gets 504
				// * 7 / 8 = 441 px.
				int pictureWidth = (int) (ScreenUtil.getScreenHeight() * 0.7);
				
				LinearLayout.LayoutParams py = null;
				py = new LinearLayout.LayoutParams(
						pictureWidth, ViewGroup.LayoutParams.FILL_PARENT);

				final RelativeLayout rl5 = new RelativeLayout(context);
				rl5.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_frame"));
				l3.addView(rl5, py);

				p = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
				final ImageView subProductPic = new ImageView(context);
				rl5.addView(subProductPic, p);
				// The image is decoded straight from the featured app's imagePath on each build.
				// CancelableDialog.getFeaturedApp() is called again for the title further down.
				subProductPic.setBackgroundDrawable(new BitmapDrawable(
						BitmapFactory.decodeFile(CancelableDialog.getFeaturedApp().imagePath)));
				// Tapping anywhere on the picture goes to this listener, which also gets the
				// Context.
				subProductPic.setOnClickListener(new ExitAnalyticsTapListener(this, context));

				p = new RelativeLayout.LayoutParams((int) (ScreenUtil.getDensity() * 45),
						(int) (ScreenUtil.getDensity() * 45));
				p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				final ImageView flag = new ImageView(context);
				rl5.addView(flag, p);

				Random rand = new Random();
				// Each build picks one of three corner badges with equal chance; nextInt(3)
				// returns only 0, 1 or 2, so one case always runs.
				switch (rand.nextInt(3)) {
				case 0:
					flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_new"));
					break;
				case 1:
					flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_hot"));
					break;
				case 2:
					flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_free"));
					break;
				}

				// 右部分
				py = new LinearLayout.LayoutParams(
						pictureWidth * 7 / 8, ViewGroup.LayoutParams.FILL_PARENT);
				// The vertical side panel holds two stacked halves: game info with the get/more
				// buttons on top, and yes/cancel below.
				final LinearLayout l5 = new LinearLayout(context);
				l5.setOrientation(LinearLayout.VERTICAL);
				l3.addView(l5, py);

				// 右部分的上下两半各占一份
				LinearLayout.LayoutParams halfP = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
				// halfP is shared by rl6 and rl4. With equal weights and full-parent heights, the
				// panel's height is split evenly between them.
				halfP.weight = 1;
				final RelativeLayout rl6 = new RelativeLayout(context);
				rl6.setGravity(Gravity.BOTTOM);
				l5.addView(rl6, halfP);

				// 包含游戏名称和游戏描述
				LinearLayout.LayoutParams infoP = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				final LinearLayout l4 = new LinearLayout(context);
				l4.setGravity(Gravity.CENTER);
				l4.setOrientation(LinearLayout.VERTICAL);
				rl6.addView(l4, infoP);

				// 游戏名称
				final TextView gameName = new TextView(context);
				gameName.setText(CancelableDialog.getFeaturedApp().title);
				gameName.setTextColor(Color.WHITE);
				gameName.setTextSize(22);
				gameName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
				gameName.setGravity(Gravity.CENTER);

				l4.addView(gameName);

				// 游戏描述
				LinearLayout.LayoutParams lineP = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lineP.setMargins(0, (int) (ScreenUtil.getDensity() * 10), 0, 0);
				final TextView comment = new TextView(context);
				// Like the badge, the tagline is one of three fixed strings picked uniformly on
				// each build.
				Random random = new Random();
				int randomNum = random.nextInt(3); // 生成[0,3)之间的随机数（包括0）
				switch (randomNum) {
				case 0:
					comment.setText("Come on,play with your friends!!");
					break;
				case 1:
					comment.setText("Wow,can you break the record?");
					break;
				case 2:
					comment.setText("Oh,Your friends break a new record!!");
					break;
				}

				comment.setTextColor(Color.WHITE);
				comment.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				comment.setTextSize(14);
				comment.setGravity(Gravity.CENTER);

				l4.addView(comment, lineP);

				// 星级图标
				final ImageView starsIcon = new ImageView(context);
				starsIcon.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_stars"));

				l4.addView(starsIcon, lineP);

				// 包含get和more按钮
				LinearLayout.LayoutParams rowP = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The get/more row sits 20 dp under the stars, inside the same centred info column
				// as the name and the tagline.
				rowP.setMargins(0, (int) (ScreenUtil.getDensity() * 20), 0, 0);
				LinearLayout l6 = new LinearLayout(context);
				l6.setGravity(Gravity.CENTER);
				l6.setOrientation(LinearLayout.HORIZONTAL);
				l4.addView(l6, rowP);

				final ImageButton getNow = new ImageButton(context);
				getNow.setImageResource(ImageManager.d(context, "evnetia_btns_get"));
				getNow.setBackgroundColor(Color.TRANSPARENT);
				l6.addView(getNow);

				final ImageButton myGames = new ImageButton(context);
				myGames.setImageResource(ImageManager.d(context, "evnetia_btns_more"));
				myGames.setBackgroundColor(Color.TRANSPARENT);
				l6.addView(myGames);

				// 互相设置监视器
				getNow.setOnClickListener(new ExitAnalyticsPressListener(this, context));
				// Here the more button gets MoreTapListener, while the card layouts use
				// MoreClickListener. The "get" button has its own analytics listener that also
				// takes the Context.
				myGames.setOnClickListener(new MoreTapListener(this));

				/* =========右部分的下半部分================ */

				final RelativeLayout rl4 = new RelativeLayout(context);

				l5.addView(rl4, halfP);
				// 包含yes和cancel
				LinearLayout l2 = new LinearLayout(context);
				l2.setGravity(Gravity.CENTER);
				l2.setOrientation(LinearLayout.HORIZONTAL);
				p = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				p.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// 设置其距离底部的位置
				p.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 20));
				// The yes/cancel row is pinned to the bottom centre of the lower half, 20 dp above
				// its edge.
				rl4.addView(l2, p);

				final ImageButton yesBtn = new ImageButton(context);
				yesBtn.setImageResource(ImageManager.d(context, "evnetia_btns_yes"));
				yesBtn.setBackgroundColor(Color.TRANSPARENT);
				l2.addView(yesBtn);

				final ImageButton cancelBtn = new ImageButton(context);

				cancelBtn.setImageResource(ImageManager.d(context, "evnetia_btns_cancel"));
				cancelBtn.setBackgroundColor(Color.TRANSPARENT);
				l2.addView(cancelBtn);

				// 互相设置监视器
				yesBtn.setOnClickListener(new ExitPressListener(this));
				// Yes and cancel in this layout use their own listener classes, separate from the
				// card layouts.
				cancelBtn.setOnClickListener(new CancelPressListener(this));

				/**
				 * =========================上部分布部分<结束>===========
				 */

				// 底部文字提示部分
				p = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				p.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// The 85 dp bottom margin puts the prompt above the yes/cancel row, which sits 20
				// dp from the bottom.
				p.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 85));
				TextView textView = new TextView(context);
				textView.setText("Are you sure want to exit?");
				textView.setGravity(Gravity.CENTER);
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				textView.setTextColor(Color.GRAY);
				textView.setTextSize(16);
				// This call replaces the CENTER gravity set a few lines up, so the text is
				// top-aligned inside its own bounds.
				textView.setGravity(Gravity.TOP);
				rl4.addView(textView, p);

				// Only the landscape tree is attached on this path. The break that follows keeps
				// the portrait code from also running.
				addView(rl, params);
				break;
			}
			// Portrait layout: a title image at the top, a 48 dp button bar at the bottom, and the
			// picture frame filling the space in between.
			MobclickAgent.onEvent(context, "op_exit1");
			RelativeLayout.LayoutParams params = null;
			RelativeLayout.LayoutParams p = null;

			RelativeLayout rl = new RelativeLayout(context);
			// 设置背景
			rl.setBackgroundColor(0xd5303030);
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);

			/**
			 * =========================上部分布部分<开始>===========
			 */
			// 包含于rl中
			p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.CENTER_HORIZONTAL);
			ImageView logo = new ImageView(context);
			logo.setImageResource(ImageManager.d(context, "evnetia_title_exit"));
			rl.addView(logo, p);

			
			// 包含于rl中
			p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					(int) (ScreenUtil.getDensity() * 48));
			// The bar is pinned to the bottom of the full-screen rl and is 48 dp high.
			p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			LinearLayout l = new LinearLayout(context);
			l.setOrientation(LinearLayout.HORIZONTAL);
			rl.addView(l, p);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params2.weight = 1;

			// The shared weight-1 params give each button an equal third of the bar, with 15 dp of
			// side spacing and 5 dp above and below.
			params2.setMargins((int) (ScreenUtil.getDensity() * 15), (int) (ScreenUtil.getDensity() * 5),
					(int) (ScreenUtil.getDensity() * 15), (int) (ScreenUtil.getDensity() * 5));
			// btns is reused for all three buttons, so after this point they are reachable only by
			// child index in l. Their add order, yes then more then cancel, decides which listener
			// each one gets below.
			ImageButton btns = new ImageButton(context);
			btns.setImageResource(ImageManager.d(context, "evnetia_btns_yes"));
			btns.setBackgroundColor(Color.TRANSPARENT);
			l.addView(btns, params2);

			btns = new ImageButton(context);
			btns.setImageResource(ImageManager.d(context, "evnetia_btns_more"));
			btns.setBackgroundColor(Color.TRANSPARENT);
			l.addView(btns, params2);

			btns = new ImageButton(context);
			btns.setImageResource(ImageManager.d(context, "evnetia_btns_cancel"));
			btns.setBackgroundColor(Color.TRANSPARENT);
			l.addView(btns, params2);

			RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			// Insets of 55 dp top and bottom keep the frame clear of the title image and the 48 dp
			// button bar. The 30 dp sides leave the dimmed background visible.
			frameParams.setMargins((int) (ScreenUtil.getDensity() * 30), (int) (ScreenUtil.getDensity() * 55),
					(int) (ScreenUtil.getDensity() * 30), (int) (ScreenUtil.getDensity() * 55));
			final RelativeLayout rl3 = new RelativeLayout(context);
			rl3.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_frame"));
			rl.addView(rl3, frameParams);

			p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			final ImageView pic7 = new ImageView(context);
			rl3.addView(pic7, p);
			pic7.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
					.decodeFile(CancelableDialog.getFeaturedApp().imagePath)));

			// The badge is 70 dp square here, against 45 dp in landscape. It is pinned to the
			// frame's top-right corner.
			p = new RelativeLayout.LayoutParams((int) (ScreenUtil.getDensity() * 70),
					(int) (ScreenUtil.getDensity() * 70));
			p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			final ImageView flag = new ImageView(context);
			rl3.addView(flag, p);

			Random rand = new Random();
			switch (rand.nextInt(3)) {
			case 0:
				flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_new"));
				break;
			case 1:
				flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_hot"));
				break;
			case 2:
				flag.setBackgroundResource(ImageManager.d(context, "evnetia_dialog_free"));
				break;
			}

			addView(rl, params);

			// Indices 0, 1 and 2 are yes, more and cancel in the order they were added to l.
			// Adding or reordering buttons above changes which button gets which listener.
			ImageButton labelBtn = ((ImageButton) l.getChildAt(0));
			labelBtn.setOnClickListener(new ExitTapListener(this));

			ImageButton cancelBtn = ((ImageButton) l.getChildAt(2));
			cancelBtn.setOnClickListener(new CancelTapListener(this));

			ImageButton moreBtn = ((ImageButton) l.getChildAt(1));
			moreBtn.setOnClickListener(new MoreClickListener(this));

			// As in landscape, tapping the picture itself goes to an analytics-carrying listener
			// built with the Context.
			pic7.setOnClickListener(new ExitAnalyticsClickListener(this, context));
			/**
			 * =========================上部分布部分<结束>===========
			 */

			break;
		}
		// An unrecognised type adds nothing and logs no event. The callbacks are still stored.
		default:
		}
	}

	/**
	 * 供点击监听器获取确认退出的监听器
	 */
	public static OnExitListener getExitListener(ExitDialog dialog) {
		// The getters are static and take the dialog as an argument. A null dialog throws
		// NullPointerException here, and a null stored callback is returned unchanged.
		return dialog.exitListener;
	}

	/**
	 * 供点击监听器获取取消退出的监听器
	 */
	public static OnNoListener getNoListener(ExitDialog dialog) {
		// Returns the cancel callback given to the constructor. The close area in both card
		// layouts is wired to CancelClickListener, the same class as the cancel button.
		return dialog.noListener;
	}

	/**
	 * 供点击监听器获取more按钮的监听器
	 */
	public static OnMoreListener getMoreListener(ExitDialog dialog) {
		// Returns the more callback. It is the same object whichever layout, and whichever
		// more-button listener class, was used.
		return dialog.moreListener;
	}
}
