package ui.threading

import android.os.Handler

/** Holds the handler that work for the main thread is posted to. */
class HandlerWrapper(val handler: Handler)
