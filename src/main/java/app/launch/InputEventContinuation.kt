package app.launch

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 返回一个挂起块：以 [tag] 和 [data] 调用 dispatcher 的 dispatchInputEvent()，完成后返回 Unit。
 */
fun LaunchService.sendInputEvent(tag: Uri, data: InputEvent): suspend CoroutineScope.() -> Unit = {
    dispatcher.dispatchInputEvent(tag, data)
}
