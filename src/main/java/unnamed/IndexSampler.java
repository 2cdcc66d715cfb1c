package unnamed;

/**
 * Static helpers shared by the game, the ad SDK, the crash handler and the parcel creators.
 */
public final class IndexSampler {
	private IndexSampler() {
	}

	// Ad helpers.

	/** count distinct random indexes from min to max, both included. */
	public static int[] pickDistinct(int min, int max, int count) {
		java.util.List<Integer> all = new java.util.ArrayList<Integer>();
		for (int i = min; i <= max; i++)
			all.add(i);
		java.util.Collections.shuffle(all);
		int[] picked = new int[count];
		for (int i = 0; i < count; i++)
			picked[i] = all.get(i);
		return picked;
	}

	/** A banner's entrance over ms: kind 104 slides it up from below its place, others fade it in. */
	public static android.view.animation.Animation createAnimation(long ms, int kind) {
		android.view.animation.Animation animation = kind == 104
				? new android.view.animation.TranslateAnimation(android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
						android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
						android.view.animation.Animation.RELATIVE_TO_SELF, 1f,
						android.view.animation.Animation.RELATIVE_TO_SELF, 0f)
				: new android.view.animation.AlphaAnimation(0f, 1f);
		animation.setDuration(ms);
		return animation;
	}

	/** Opens url in whatever app takes it; a null url, or one no app takes, opens nothing. */
	public static void openLink(android.content.Context context, String url) {
		if (url == null)
			return;
		android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
				android.net.Uri.parse(url));
		intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			android.util.Log.w("IndexSampler", "no app opens " + url);
		}
	}

	/** Opens an ad: target "market" opens the store page of the package params names, else params is the link. */
	public static void openAd(android.content.Context context, String target, String params) {
		openLink(context, "market".equals(target) && params != null ? "market://details?id=" + params : params);
	}

	// Parcel helpers. An object is its size in bytes, then its fields; a field is its id, its
	// size, then its value. So a reader skips unknown ids and sees a read that passes the frame.

	/** Starts an object's frame; endObject(parcel, start) fills in its size. */
	public static int beginObject(android.os.Parcel parcel) {
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	public static void endObject(android.os.Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	/** A null value is left out, or written with size 0 when writeNull is set. */
	private static <T> void writeField(android.os.Parcel parcel, int id, T value, boolean writeNull,
			java.util.function.BiConsumer<android.os.Parcel, T> writer) {
		if (value == null && !writeNull)
			return;
		parcel.writeInt(id);
		int start = beginObject(parcel);
		if (value != null)
			writer.accept(parcel, value);
		endObject(parcel, start);
	}

	public static void writeInt(android.os.Parcel parcel, int id, int value) {
		writeField(parcel, id, value, true, android.os.Parcel::writeInt);
	}

	public static void writeBoolean(android.os.Parcel parcel, int id, boolean value) {
		writeInt(parcel, id, value ? 1 : 0);
	}

	public static void writeFloat(android.os.Parcel parcel, int id, float value) {
		writeField(parcel, id, value, true, android.os.Parcel::writeFloat);
	}

	public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
		writeField(parcel, id, value, writeNull, android.os.Parcel::writeString);
	}

	public static void writeIBinder(android.os.Parcel parcel, int id, android.os.IBinder value, boolean writeNull) {
		writeField(parcel, id, value, writeNull, android.os.Parcel::writeStrongBinder);
	}

	public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags,
			boolean writeNull) {
		writeField(parcel, id, value, writeNull, (p, v) -> v.writeToParcel(p, flags));
	}

	public static <T extends android.os.Parcelable> void writeTypedList(android.os.Parcel parcel, int id,
			java.util.List<T> list, boolean writeNull) {
		writeField(parcel, id, list, writeNull, android.os.Parcel::writeTypedList);
	}

	/** Reads an object's (or a field's) size and gives the position where it ends. */
	public static int readObjectEnd(android.os.Parcel parcel) {
		int size = parcel.readInt();
		return parcel.dataPosition() + size;
	}

	/** Reads a field's header: its id, which getFieldId gives; the field's size follows. */
	public static int readHeader(android.os.Parcel parcel) {
		return parcel.readInt();
	}

	public static int getFieldId(int header) {
		return header;
	}

	public static void skipField(android.os.Parcel parcel, int header) {
		parcel.setDataPosition(readObjectEnd(parcel));
	}

	/** Reads a field's value (empty when its size is 0) and leaves the parcel at the field's end. */
	private static <T> T readField(android.os.Parcel parcel, java.util.function.Function<android.os.Parcel, T> reader,
			T empty) {
		int end = readObjectEnd(parcel);
		T value = parcel.dataPosition() < end ? reader.apply(parcel) : empty;
		parcel.setDataPosition(end);
		return value;
	}

	public static int readInt(android.os.Parcel parcel, int header) {
		return readField(parcel, android.os.Parcel::readInt, 0);
	}

	public static boolean readBoolean(android.os.Parcel parcel, int header) {
		return readInt(parcel, header) != 0;
	}

	public static float readFloat(android.os.Parcel parcel, int header) {
		return readField(parcel, android.os.Parcel::readFloat, 0f);
	}

	public static String readString(android.os.Parcel parcel, int header) {
		return readField(parcel, android.os.Parcel::readString, null);
	}

	public static android.os.IBinder readIBinder(android.os.Parcel parcel, int header) {
		return readField(parcel, android.os.Parcel::readStrongBinder, null);
	}

	@SuppressWarnings("unchecked")
	public static <T> T readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<?> creator) {
		return (T) readField(parcel, creator::createFromParcel, null);
	}

	public static <T> java.util.ArrayList<T> readTypedList(android.os.Parcel parcel, int header,
			android.os.Parcelable.Creator<T> creator) {
		return readField(parcel, p -> p.createTypedArrayList(creator), null);
	}

	/** Writes text to dir/name, making the folder first; a failure is only logged. */
	public static void writeFile(String dir, String name, String text) {
		java.io.File folder = new java.io.File(dir);
		folder.mkdirs();
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(folder, name))) {
			out.write(text.getBytes("UTF-8"));
		} catch (java.io.IOException e) {
			android.util.Log.e("IndexSampler", "writeFile " + dir + "/" + name, e);
		}
	}

	// Game helpers.

	/**
	 * An empty label in font's glyph image (font/<font>.png), over rect, added to parent at z.
	 * align and spacing lay the glyphs out when drawn.
	 */
	public static com.wiyun.engine.nodes.AtlasLabel createLabel(com.wiyun.engine.nodes.Node parent, String font,
			com.wiyun.engine.types.WYRect rect, int z, int align, int spacing, boolean autoFit) {
		com.wiyun.engine.nodes.AtlasLabel label = com.wiyun.engine.nodes.AtlasLabel.make("",
				com.wiyun.engine.opengl.Texture2D.make("font/" + font + ".png"));
		label.setPosition(rect.midX(), rect.midY());
		label.setContentSize(rect.size.width, rect.size.height);
		label.setAutoFit(autoFit);
		parent.addChild(label, z);
		return label;
	}
}
