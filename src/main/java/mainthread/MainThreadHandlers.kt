/*
 * Builds asynchronous Handlers, whose messages skip sync barriers. On P and later it calls
 * Handler.createAsync by reflection. Earlier versions use the hidden three-argument constructor
 * with async set to true. If that constructor is missing, it falls back to an ordinary Handler.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching leaves this null if building the main-looper handler throws.
     */
    private val mainThreadHandler = runCatching {
        MainThreadHandler(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Creates an asynchronous handler, via reflection since the API is hidden before P
    @JvmStatic
    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            ).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                ).newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
}
