package app.loader

import topics.GetTopicsRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls the fetcher's fetch() with [arg] and returns its result as it is.
 */
fun TopicsManager.load(arg: GetTopicsRequest): suspend CoroutineScope.() -> Any? = {
    fetcher.fetch(arg)
}
