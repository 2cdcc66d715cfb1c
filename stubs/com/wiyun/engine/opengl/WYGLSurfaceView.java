// Stand-in for the WiEngine engine: the engine's surface view; it draws nothing, gives the director its size, touches and keys.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	public WYGLSurfaceView(Context context, boolean transparent) {
		super(context);
		Director.attach(context);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Director.getInstance().setSurfaceSize(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return Director.getInstance().dispatchTouch(event);
	}

	/** A key no key-enabled node takes goes on, to the activity. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return Director.getInstance().dispatchKey(event) || super.onKeyDown(keyCode, event);
	}
}
