/*
 * Implements SurveyMediator by passing the caller's context and task id straight to
 * SurveyTaskActivity.start, adding no checks or state of its own.
 */
package ru.calvotor.darkstore.featuresurvey.di

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.SurveyMediator
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity

class SurveyMediatorImpl : SurveyMediator {
    override fun openSurveyTask(
        context: Context,
        taskId: String
    ) {
        SurveyTaskActivity.start(context, taskId)
    }
}
