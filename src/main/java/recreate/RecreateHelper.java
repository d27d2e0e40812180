/*
 * Looks up hidden ActivityThread and Activity members by reflection, once, when the class loads,
 * and keeps them in static fields. Each lookup swallows any Throwable and leaves null, so every
 * field must be null-checked before use.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Stands for androidx.core's ActivityRecreator: the reflected ActivityThread members, null where not found. */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be declared before the method lookups: static fields initialize in text order, and
     * method() reads activityClass.
     */
    public static final Class activityClass = find();
    public static final Field tokenField = field("mToken");
    public static final Field clientField = field("mMainThread");
    /**
     * Two arities of the same name are looked up; on a given platform either or both may be null.
     */
    public static final Method fallbackMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method fallbackField = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Needs all nine parameter types to match exactly; one mismatch leaves this null.
     */
    public static final Method relaunchMethod = method("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {
    }

    private static Class find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            // Lets the private field be read and written from outside Activity.
            f.setAccessible(true);
            return f;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class... types) {
        try {
            // If activityClass is null this throws NullPointerException, which the catch turns
            // into a null result.
            Method m = activityClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable e) {
            return null;
        }
    }
}
