// Stand-in for the privacy-sandbox measurement manager that the launch blocks call; the app never reaches it.
package app.launch

import android.net.Uri
import android.view.InputEvent

abstract class MeasurementManager {
    abstract val dispatcher: Dispatcher

    abstract class Dispatcher {
        abstract fun query(): Any?
        abstract fun dispatchInputEvent(tag: Uri, data: InputEvent)
        abstract fun dispatchUri(tag: Uri)
    }
}
