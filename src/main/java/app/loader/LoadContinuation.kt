package app.loader

import fetching.Request
import kotlinx.coroutines.CoroutineScope

/**
 * 返回一个挂起块：以 [arg] 调用 fetcher 的 fetch()，并把其结果原样返回。
 */
fun Loader.load(arg: Request): suspend CoroutineScope.() -> Any? = {
    fetcher.fetch(arg)
}
