package app.launch

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls the dispatcher's query() and returns its result as it is.
 */
fun MeasurementManager.fetch(): suspend CoroutineScope.() -> Any? = {
    dispatcher.query()
}
