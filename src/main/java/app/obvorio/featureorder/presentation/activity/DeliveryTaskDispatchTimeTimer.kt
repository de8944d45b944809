/*
 * Waits out a countdown without acting on ticks, then has the delivery task activity update its
 * toolbar dispatch-time title from the dispatch start date.
 */
package app.obvorio.featureorder.presentation.activity

import android.os.CountDownTimer
import java.util.Date

class DeliveryTaskDispatchTimeTimer(
    private val activity: DeliveryTaskActivity,
    private val dispatchStartDate: Date,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) = Unit
    override fun onFinish() = activity.setToolbarDispatchTimeTitle(dispatchStartDate)
}
