package app.launch

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls the dispatcher's dispatchUri() with [tag], then returns Unit.
 */
fun MeasurementManager.sendUri(tag: Uri): suspend CoroutineScope.() -> Unit = {
    dispatcher.dispatchUri(tag)
}
