/*
 * Implements the write-off mediator by handing the given context straight to the task list
 * activity's start function.
 */
package ru.calvotor.darkstore.featurewriteoff.di

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity

class WriteOffMediatorImpl: WriteOffMediator {

    override fun openWriteOffTasksList(context: Context) = WriteOffTaskListActivity.startWriteOffTaskList(context)
}
