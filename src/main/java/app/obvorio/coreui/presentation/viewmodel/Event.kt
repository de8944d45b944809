/*
 * Wraps a value so getContentIfNotHandled gives it once, then null; peekContent always returns it.
 */
package app.obvorio.coreui.presentation.viewmodel

open class Event<T>(private val content: T) {

  var hasBeenHandled = false
    private set

  fun getContentIfNotHandled(): T? {
    return if (hasBeenHandled) {
      null
    } else {
      hasBeenHandled = true
      content
    }
  }

  fun peekContent(): T = content
}
