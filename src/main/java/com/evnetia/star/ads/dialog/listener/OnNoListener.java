/*
 * Called when the exit is canceled; GameSdk's EXIT_CANCELED only logs it.
 */
package com.evnetia.star.ads.dialog.listener;

public interface OnNoListener {
	void onCancelEvent();
}
