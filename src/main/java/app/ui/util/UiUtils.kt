package app.ui.util

import com.dralenia.zahlenspiel2.lars.R
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject
import digits.DigitList
import game.board.OrderComparator
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections

/**
 * Utility methods for UI.
 */
public abstract class UiUtils {

  public abstract fun onDigitsSelected(digits: Set<Any?>?)

  public companion object {

    /**
     * Removes a random share ([percentage]) of the crossed digits from [current]
     * and returns them together with their former indices.
     */
    @JvmStatic
    public fun removeRandomCrossedDigits(
      current: DigitList,
      percentage: Double
    ): Array<DigitObject> {
      val crossedDigits: ArrayList<DigitObject> = ArrayList<DigitObject>()
      var i = 0
      while (i < current.size) {
        if (current[i].isCrossed()) {
          val digitAndIndex = DigitObject(i)
          digitAndIndex.setDigit(current[i])
          crossedDigits.add(digitAndIndex)
        }
        i++
      }
      crossedDigits.shuffle()
      // ceil rounds the share up, so 0.25 of 5 crossed digits removes 2. A percentage above 1
      // makes subList throw.
      val toRemove = crossedDigits.subList(0, Math.ceil(percentage * crossedDigits.size).toInt())
      // The loop below relies on this order putting indices in ascending order.
      Collections.sort(toRemove, OrderComparator(4))
      var removed = 0
      for (digitAndIndex: DigitObject in toRemove) {
        // -removed because elements are getting smaller everytime we are removing
        current.removeAt(digitAndIndex.index - removed)
        // Example: for indices 2 and 5, index 2 is removed first, then 5 - 1 = 4.
        removed++
      }
      return toRemove.toTypedArray()
    }

    @JvmStatic
    public fun isTraceEnabled(): Boolean {
      try {
        // A cached method means the direct call failed before, so the reflection path runs
        // instead.
        if (isTagEnabledMethod == null) {
          return Trace.isEnabled()
        }
      } catch (e: NoSuchMethodError) {
        // Trace.isEnabled() is not available; use reflection below.
      } catch (e: NoClassDefFoundError) {
        // Trace.isEnabled() is not available; use reflection below.
      }
      try {
        if (isTagEnabledMethod == null) {
          // The tag and method are looked up once and reused on later calls.
          traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod =
            Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        return (isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean)
      } catch (e: Exception) {
        // Exceptions thrown by isTagEnabled itself are rethrown, unwrapped when they are runtime
        // exceptions. Reflection failures are only logged and give false.
        if (e is InvocationTargetException) {
          val cause = e.cause
          if (cause is RuntimeException) {
            throw cause
          }
          throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
      }
      return false
    }

    @JvmField
    public var traceTagApp: Long = 0

    @JvmField
    public var isTagEnabledMethod: Method? = null

    /**
     * Returns the parent of the view that holds android.R.id.content's parent.
     */
    @JvmStatic
    public fun Activity.rootView(): ViewGroup {
      val androidContent: ViewGroup = findViewById<View>(android.R.id.content) as ViewGroup
      val parent: ViewParent = androidContent.parent
      // Both parent levels must be ViewGroups, or the casts throw.
      return parent.parent as ViewGroup
    }

    /**
     * Package that owns the app's resources, or the context's package name if the resource is not found.
     */
    @JvmStatic
    public fun resolvePackageName(context: Context): String {
      var packageName: String
      try {
        packageName = context.resources.getResourcePackageName(R.string.resource_package_probe)
      } catch (e: Resources.NotFoundException) {
        packageName = context.packageName
      }
      return packageName
    }
  }
}
