/*
 * Wraps a caught exception so that callers can tell API errors and the no-active-shift case apart
 * by type checks.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException

class TaskListErrorState(
  val exception: Exception
) {
  fun isApiException(): Boolean {
    return exception is ApiException
  }

  fun isNoActiveShiftException(): Boolean {
    return exception is NoActiveShiftApiException
  }
}
