package app.launch

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * 返回一个挂起块：以 [tag] 调用 dispatcher 的 dispatchUri()，完成后返回 Unit。
 */
fun LaunchService.sendUri(tag: Uri): suspend CoroutineScope.() -> Unit = {
    dispatcher.dispatchUri(tag)
}
