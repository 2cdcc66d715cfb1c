/*
 * Called when the exit dialog is confirmed; AdRepository's implementation dismisses the dialog and
 * finishes the activity.
 */
package com.evnetia.star.ads.dialog.listener;

public interface OnExitListener {
	void onExitEvent();
}
