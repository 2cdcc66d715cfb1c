package com.evnetia.star.ads.dialog.exit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.OnTabReselectedListener;
import unnamed.TabButton;
import unnamed.TabClickListener;

public class TabStrip extends LinearLayout {
    
	private OnTabReselectedListener tabListener;
	
    private final View.OnClickListener tabClickListener = new TabClickListener(this);
    private int currentItem;
    
    public TabStrip(Context context) {
        super(context);
        currentItem = 0;
        setOrientation(HORIZONTAL);
    }

    public static OnTabReselectedListener getTabListener(TabStrip strip) {
    	return strip.tabListener;
    }
    
    public final int getCurrentItem() {
        return currentItem;
    }

    public final void addTab(CharSequence text, int index) {
        TabButton tabButton = new TabButton(this, getContext());
        TabButton.setIndex(tabButton, index);
        tabButton.setFocusable(true);
        tabButton.setOnClickListener(tabClickListener);
        tabButton.setText(text);
        super.addView(tabButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
    	
        currentItem = index;
        
        int i  = 0;
        for(int j = getChildCount(); i< j;i++){
        	  getChildAt(i).setSelected(i == index ? true : false);
        }

    }

    
    public void setOnTabReselectedListener(OnTabReselectedListener l) {
        tabListener = l;
    } 
}
