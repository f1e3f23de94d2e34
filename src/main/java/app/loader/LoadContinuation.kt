package app.loader

import fetching.Request
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls the fetcher's fetch() with [arg] and returns its result as it is.
 */
fun Loader.load(arg: Request): suspend CoroutineScope.() -> Any? = {
    fetcher.fetch(arg)
}
