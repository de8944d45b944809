/*
 * Declares opening one survey task by its id from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface SurveyMediator {
    fun openSurveyTask(context: Context, taskId: String)
}
