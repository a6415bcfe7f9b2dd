/*
 * Makes a coroutine context closeable as a scope: close cancels its Job, and does nothing when the
 * context has none.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloser(override val coroutineContext:CoroutineContext) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel(null)
    }
}
