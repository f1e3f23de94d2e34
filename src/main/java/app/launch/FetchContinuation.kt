package app.launch

import kotlinx.coroutines.CoroutineScope

/**
 * 返回一个挂起块：调用 dispatcher 的 query()，并把其结果原样返回。
 */
fun LaunchService.fetch(): suspend CoroutineScope.() -> Any? = {
    dispatcher.query()
}
