/*
 * Contract for startup components: create builds the component, and dependencies lists the classes
 * AppInitializer must initialize first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
