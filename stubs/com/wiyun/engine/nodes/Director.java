// Stand-in for the WiEngine engine: the director runs the scene stack, times nodes on the main looper and hands on touches and keys; it draws nothing.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;

public class Director {
	public interface IDirectorLifecycleListener {
		void onSurfaceCreated();
		void onSurfaceChanged(int w, int h);
		void onSurfaceDestroyed();
		void onDirectorEnded();
		void onDirectorPaused();
		void onDirectorResumed();
		void onDirectorScreenCaptured(String path);
	}

	private static Director instance = new Director(null);
	private final Context context;
	private final ArrayList<IDirectorLifecycleListener> listeners = new ArrayList<>();
	private final ArrayList<Scene> scenes = new ArrayList<>();
	private ArrayList<Task> held = new ArrayList<>();
	private Handler handler;
	private WYSize windowSize = WYSize.make(0, 0);
	private boolean paused, created;
	private Node touchOwner;

	private Director(Context context) {
		this.context = context;
	}

	public static Director getInstance() {
		return instance;
	}

	/** A new surface view starts the engine afresh on its context. */
	public static void attach(Context context) {
		if (instance.handler != null)
			instance.handler.removeCallbacksAndMessages(null);
		instance = new Director(context);
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	// Rendering settings: nothing is drawn here.
	public void setScaleMode(int mode) {
	}

	public void setCullFace(boolean cull) {
	}

	public void setDefaultInDensity(float density) {
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** The surface view's size: created (the first time), then changed. */
	public void setSurfaceSize(int w, int h) {
		windowSize = WYSize.make(w, h);
		boolean first = !created;
		created = true;
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) {
			if (first)
				l.onSurfaceCreated();
			l.onSurfaceChanged(w, h);
		}
	}

	/** View coordinates (top-down) to the engine's bottom-up ones. */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		change(false, scene);
	}

	// As an engine does on its next frame, these switch scenes after the caller has returned.
	public void replaceScene(Scene scene) {
		handler().post(() -> change(true, scene));
	}

	public void pushScene(Scene scene) {
		handler().post(() -> change(false, scene));
	}

	/** Pops the running scene; with none left the director ends. */
	public void popScene() {
		handler().post(() -> {
			if (!scenes.isEmpty())
				change(true, null);
		});
	}

	private Handler handler() {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	private void change(boolean drop, Scene next) {
		Scene old = getRunningScene();
		if (old != null) {
			visit(old, 2);
			if (drop)
				scenes.remove(scenes.size() - 1);
		}
		if (next != null)
			scenes.add(next);
		Scene now = getRunningScene();
		if (now == null) {
			end();
			return;
		}
		visit(now, 0);
		visit(now, 1);
		release();
	}

	private static void visit(Node n, int what) {
		if (n.jvm != null) {
			if (what == 0)
				n.jvm.jOnEnter();
			else if (what == 1)
				n.jvm.jOnEnterTransitionDidFinish();
			else
				n.jvm.jOnExit();
		}
		for (Node c : new ArrayList<>(n.children))
			visit(c, what);
	}

	public void pause() {
		paused = true;
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorPaused();
	}

	public void resume() {
		paused = false;
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorResumed();
		release();
	}

	public void end() {
		Scene old = getRunningScene();
		scenes.clear();
		if (old != null)
			visit(old, 2);
		held.clear();
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners))
			l.onDirectorEnded();
	}

	boolean isRunning(Node n) {
		while (n.parent != null)
			n = n.parent;
		return n == getRunningScene();
	}

	/**
	 * Runs job after delayMs on the main looper, when the owner is in the running scene and the
	 * director is not paused (until then it waits). Returns the handle for cancel.
	 */
	public Runnable post(Node owner, Runnable job, long delayMs) {
		Task t = new Task(owner, job);
		handler().postDelayed(t, delayMs);
		return t;
	}

	public void cancel(Runnable task) {
		((Task) task).cancelled = true;
		if (handler != null)
			handler.removeCallbacks(task);
	}

	// Tasks that waited are posted again; those of nodes no longer under a scene of the stack are dropped.
	private void release() {
		ArrayList<Task> waiting = held;
		held = new ArrayList<>();
		for (Task t : waiting) {
			Node root = t.owner;
			while (root.parent != null)
				root = root.parent;
			if (!t.cancelled && scenes.contains(root))
				handler.post(t);
		}
	}

	private class Task implements Runnable {
		final Node owner;
		final Runnable job;
		boolean cancelled;

		Task(Node owner, Runnable job) {
			this.owner = owner;
			this.job = job;
		}

		public void run() {
			if (cancelled)
				return;
			if (paused || !isRunning(owner))
				held.add(this);
			else
				job.run();
		}
	}

	/** A touch on the surface: to the node that took its start, else to the touch-enabled nodes, topmost first. */
	public boolean dispatchTouch(MotionEvent e) {
		Scene s = getRunningScene();
		int a = e.getActionMasked();
		if (a == MotionEvent.ACTION_DOWN)
			touchOwner = null;
		if (touchOwner != null)
			touch(touchOwner, a, e);
		else if (s != null)
			for (Node n : handlers(s, true))
				if (touch(n, a, e)) {
					if (a == MotionEvent.ACTION_DOWN)
						touchOwner = n;
					break;
				}
		if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL)
			touchOwner = null;
		return s != null;
	}

	private static boolean touch(Node n, int action, MotionEvent e) {
		switch (action) {
			case MotionEvent.ACTION_DOWN: return n.wyTouchesBegan(e);
			case MotionEvent.ACTION_MOVE: return n.wyTouchesMoved(e);
			case MotionEvent.ACTION_UP: return n.wyTouchesEnded(e);
			case MotionEvent.ACTION_CANCEL: return n.wyTouchesCancelled(e);
			default: return false;
		}
	}

	/** A key down to the key-enabled nodes, topmost first; false when none takes it. */
	public boolean dispatchKey(KeyEvent e) {
		Scene s = getRunningScene();
		if (s != null)
			for (Node n : handlers(s, false))
				if (n.wyKeyDown(e))
					return true;
		return false;
	}

	private static ArrayList<Node> handlers(Node root, boolean touch) {
		ArrayList<Node> out = new ArrayList<>();
		collect(root, touch, out);
		return out;
	}

	private static void collect(Node n, boolean touch, ArrayList<Node> out) {
		if (!n.visible)
			return;
		for (int i = n.children.size() - 1; i >= 0; i--)
			collect(n.children.get(i), touch, out);
		if (touch ? n.touchEnabled : n.keyEnabled)
			out.add(n);
	}
}
