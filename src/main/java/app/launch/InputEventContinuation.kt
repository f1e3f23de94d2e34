package app.launch

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls the dispatcher's dispatchInputEvent() with [tag] and [data], then returns Unit.
 */
fun MeasurementManager.sendInputEvent(tag: Uri, data: InputEvent): suspend CoroutineScope.() -> Unit = {
    dispatcher.dispatchInputEvent(tag, data)
}
