/*
 * A countdown that ignores intermediate ticks and, when its full length has elapsed, sets the
 * delivery activity's toolbar title from the dispatch start date.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.os.CountDownTimer

import java.util.Date

/**
 * Both durations go straight to CountDownTimer, and nothing runs until start() is called.
 */
class DispatchTimeTimer internal constructor(
    private val activity: DeliveryTaskActivity,
    private val dispatchStartDate: Date,
    lengthInMills: Long,
    countDownInterval: Long
) : CountDownTimer(lengthInMills, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        activity.setToolbarDispatchTimeTitle(dispatchStartDate)
    }
}
