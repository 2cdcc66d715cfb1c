package com.evnetia.star.ads.dialog.exit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnetia.star.GameApplication;

import java.util.List;
import java.util.Map;

import unnamed.AppListAdapter;
import unnamed.GameLinkInfo;
import unnamed.MoreDialogController;
import unnamed.OnPageChangeListener;
import unnamed.OnTabReselectedListener;
import unnamed.StoreLinkClickListener;

public class TabbedAppPanel extends LinearLayout {
	private TabStrip tabStrip;
	private PageScrollView pager;
	private MoreDialogController callback;
	private int tabCount = 0;

	public static PageScrollView getPager(TabbedAppPanel panel) {
		return panel.pager;
	}

	public static TabStrip getTabStrip(TabbedAppPanel panel) {
		return panel.tabStrip;
	}

	public TabbedAppPanel(Context context, MoreDialogController controller) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		this.callback = controller;
		this.tabStrip = new TabStrip(context);
		this.pager = new PageScrollView(context);

		addView(this.tabStrip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(this.pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		this.tabStrip.setOnTabReselectedListener(new OnTabReselectedListener(this));
		this.pager.setPageChangeListener(new OnPageChangeListener(this));

	}

	public final void loadApps() {
		Map appCategories = GameApplication.getInstance().getAppCategories();
		String[] categoryNames = GameApplication.getInstance().getCategoryNames().toArray(new String[0]);
		
		
		if ((appCategories == null) || (appCategories.size() == 0)|| (categoryNames == null)||(categoryNames.length == 0)) {

			callback.hide();
		
		} else {

			for (int i = 0; i < categoryNames.length; ++i) {

				List<GameLinkInfo> games = GameApplication.getInstance().getAppCategories().get(categoryNames[i]);

				for (int j = 0; j < games.size(); ++j) {
					
					try {
						getContext().getPackageManager().getPackageInfo(games.get(j).link, 0);
						// 如果已经安装，则去掉该广告
						games.remove(j);
						--j;
					} catch (Exception e) {
						// 如果没有安装则保持广告不变
					}

				}

				if ((games != null) && (games.size() != 0)) {

					ListView listView = new ListView(getContext());
					listView.setDivider(new ColorDrawable(-4144960));
					listView.setDividerHeight(1);
					listView.setCacheColorHint(Color.TRANSPARENT);

					String rawCategoryName = categoryNames[i];
					tabStrip.addTab(rawCategoryName, this.tabCount);
					this.pager.addView(listView);
	
					++this.tabCount;

					listView.setAdapter(new AppListAdapter(getContext(), games) );
					listView.setOnItemClickListener(new StoreLinkClickListener(this, games));
				}
			}

			if (tabCount != 0) {
				this.callback.show();
			} else {
				// 如果经过过滤以后，没有可显示的广告，则隐藏
				this.callback.hide();
			}

		}

	}

}
