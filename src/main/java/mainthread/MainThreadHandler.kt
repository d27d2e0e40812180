package mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The coroutine dispatcher that runs on [handler]'s thread (kotlinx's HandlerContext, which is internal). */
@Suppress("FunctionName")
fun MainThreadHandler(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
