package ru.calvotor.darkstore.featurewriteoff.domain.model

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NoActiveShiftApiException

/**
 * The checks use `is`, so subclasses of each exception also match.
 */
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
