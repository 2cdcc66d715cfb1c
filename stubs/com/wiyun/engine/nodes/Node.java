// Stand-in for the WiEngine engine: a node of the scene tree (children by z-order and tag, position, size, actions, timers, touches, keys).
package com.wiyun.engine.nodes;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	Node parent;
	final ArrayList<Node> children = new ArrayList<>();
	INodeVirtualMethods jvm;
	boolean visible = true, touchEnabled, keyEnabled;
	private int z, tag = -1, opacity = 255;
	private float x, y, width, height, scale = 1;
	private boolean autoFit;
	private final ArrayList<Runnable> actionTasks = new ArrayList<>();

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean auto) {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0, -1);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, -1);
	}

	/** Children stay sorted by z; equal z keeps the order of adding. */
	public void addChild(Node child, int z, int tag) {
		child.parent = this;
		child.z = z;
		child.tag = tag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z)
			i--;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup)
				child.stopAllActions();
		}
	}

	public void removeChild(int tag, boolean cleanup) {
		Node c = getChildByTag(tag);
		if (c != null)
			removeChild(c, cleanup);
	}

	public Node getChildByTag(int tag) {
		for (Node c : children)
			if (c.tag == tag)
				return c;
		return null;
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node getParent() {
		return parent;
	}

	public int getTag() {
		return tag;
	}

	public int getZOrder() {
		return z;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	public boolean isAutoFit() {
		return autoFit;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}

	/** A world point in this node's space; each node's position is its centre (anchor 0.5, 0.5). */
	public WYPoint convertToNodeSpace(float x, float y) {
		for (Node n = this; n != null; n = n.parent) {
			x -= n.x - n.width / 2;
			y -= n.y - n.height / 2;
		}
		return WYPoint.make(x, y);
	}

	/** True while this node is under the director's running scene. */
	public boolean isRunning() {
		return Director.getInstance().isRunning(this);
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		jvm = methods;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	public void runAction(Action action) {
		action.start(this, null);
	}

	public void stopAllActions() {
		for (Runnable t : actionTasks)
			Director.getInstance().cancel(t);
		actionTasks.clear();
	}

	/** For actions: runs job after delay seconds; stopAllActions drops it. */
	public void runLater(Runnable job, float delay) {
		actionTasks.add(Director.getInstance().post(this, job, Math.round(delay * 1000)));
	}

	/** Calls the selector once after delay seconds; a float first argument gets the time elapsed. */
	public void scheduleOnce(final TargetSelector selector, float delay) {
		final long start = SystemClock.uptimeMillis();
		Director.getInstance().post(this, new Runnable() {
			public void run() {
				selector.invoke((SystemClock.uptimeMillis() - start) / 1000f);
			}
		}, Math.round(delay * 1000));
	}

	/** Calls the selector every frames-th frame (0 or 1: every frame) at 60 frames a second, with the time since its last call. */
	public void scheduleByFrame(final TargetSelector selector, final int frames) {
		Director.getInstance().post(this, new Runnable() {
			long last = SystemClock.uptimeMillis();
			int k = 1;

			public void run() {
				long now = SystemClock.uptimeMillis();
				selector.invoke((now - last) / 1000f);
				last = now;
				long start = k * 1000L / 60;
				k += Math.max(frames, 1);
				Director.getInstance().post(Node.this, this, k * 1000L / 60 - start);
			}
		}, 16);
	}
}
