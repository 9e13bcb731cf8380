/*
 * Holds a single main-looper handler, wrapped in HandlerWrapper and built once when the object is
 * first used; any exception while building it is swallowed and leaves main null.
 */
package ui.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    @Volatile private var choreographer: Choreographer? = null
    private val main: HandlerWrapper?

    init {
        main = runCatching {
            HandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Builds an asynchronous handler: Handler.createAsync on API 28+, otherwise the hidden async constructor.
    fun createMainHandler(mainLooper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, mainLooper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.javaObjectType,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                ).newInstance(mainLooper, null, true)
            } catch (enf: NoSuchMethodException) {
                // Only a missing constructor falls back to this ordinary handler; other reflection
                // failures propagate and, from init, end up as a null main.
                Handler(mainLooper)
            }
        }
    }
}
