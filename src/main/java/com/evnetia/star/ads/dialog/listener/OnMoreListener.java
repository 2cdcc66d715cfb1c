/*
 * Called when more games is asked for; GameSdk.MORE_GAMES answers it by sending message 107.
 */
package com.evnetia.star.ads.dialog.listener;

public interface OnMoreListener {
	void onMoreClick();
}
