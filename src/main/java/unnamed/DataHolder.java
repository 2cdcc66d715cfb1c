/*
 * Wraps a single dz value in a final public field.
 */
package unnamed;

import com.google.android.gms.internal.dz;

public class DataHolder {
	public final dz data;

	public DataHolder(final dz data) {
		this.data = data;
	}
}
