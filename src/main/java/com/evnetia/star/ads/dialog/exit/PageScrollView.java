package com.evnetia.star.ads.dialog.exit;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.OnPageChangeListener;

public class PageScrollView extends HorizontalScrollView {
	private LinearLayout pageContainer;
	private int pageWidth;
	private int halfPageWidth;
	private int scrollStartX = 0;
	private int targetX = 0;
	private long touchDownTime = 0L;

	private OnPageChangeListener pageChangeListener = null;

	private void scrollToPage(int x, int y) {
		smoothScrollTo(x, 0);
		if (this.pageChangeListener != null) {
			this.pageChangeListener.onPageChanged(x / this.pageWidth);
		}
	}

	public PageScrollView(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
		setFadingEdgeLength(0);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.pageContainer = new LinearLayout(context);
		addView(this.pageContainer, layoutParams);

		DisplayMetrics displayMetrics = getResources()
				.getDisplayMetrics();
		this.pageWidth = displayMetrics.widthPixels;
		this.halfPageWidth = (displayMetrics.widthPixels / 2);
	}

	public void addView(View view) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				this.pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		this.pageContainer.addView(view, layoutParams);
	}

	public boolean onTouchEvent(MotionEvent event) {

		boolean result = true;

		switch (event.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:

			this.scrollStartX = getScrollX();
			this.touchDownTime = System.currentTimeMillis();

			// snap the start position to the nearest page
			int i = this.scrollStartX / this.pageWidth;
			this.targetX = (i + (this.scrollStartX - i * this.pageWidth > (i + 1)
					* this.pageWidth - this.scrollStartX ? 1 : 0))
					* this.pageWidth;
			break;
		case MotionEvent.ACTION_UP:

			float deltaX = getScrollX() - this.scrollStartX;

			long delta = System.currentTimeMillis() - this.touchDownTime;
			float velocity = deltaX / (float) delta;

			int halfPages = (int) deltaX / this.halfPageWidth;

			if (velocity > 1.0F) {
				scrollToPage(this.targetX + this.pageWidth, 0);
			} else if (velocity < -1.0F) {
				scrollToPage(this.targetX - this.pageWidth, 0);
			} else if (halfPages == 1) {
				scrollToPage(this.targetX + this.pageWidth, 0);
			} else if (halfPages == -1) {
				scrollToPage(this.targetX - this.pageWidth, 0);
			} else {
				scrollToPage(this.targetX, 0);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			result = super.onTouchEvent(event);
			break;
		}
		return result;
	}

	public void setCurrentItem(int index) {
		scrollToPage(this.pageWidth * index, 0);
	}

	public void setPageChangeListener(
			OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}
}
