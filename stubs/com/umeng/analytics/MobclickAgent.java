// Stand-in for Umeng analytics: keeps the events it is given instead of sending them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
	public static final List<String> events = new ArrayList<String>();

	private MobclickAgent() {
	}

	public static synchronized void onEvent(Context context, String event) {
		events.add(event);
	}
}
