/*
 * Contract for code that accepts an Android Intent to handle.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
