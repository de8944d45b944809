/*
 * A countdown that ignores ticks and, when it finishes, has the delivery task activity refresh its
 * toolbar SLA title from the due date.
 */
package app.obvorio.featureorder.presentation.activity

import android.os.CountDownTimer
import java.util.Date

class DeliveryTaskSlaTimer(
    private val activity: DeliveryTaskActivity,
    private val dueDate: Date,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) = Unit
    override fun onFinish() = activity.setToolbarSlaTitle(dueDate)
}
