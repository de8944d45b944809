/*
 * Base view model that is its own coroutine scope on the main dispatcher, bound to a Job.
 */
package app.obvorio.coreui.presentation.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope {
  var job: Job = Job()
  /**
   * The getter reads job on each access, so a reassigned job applies only to later launches.
   */
  override val coroutineContext: CoroutineContext
    get() = job + Dispatchers.Main

  @CallSuper
  override fun onCleared() {
    super.onCleared()
    // Cancelling the job cancels the coroutines launched in this scope.
    job.cancel()
  }
}
