/*
 * Declares one action that opens the write-off task list from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface WriteOffMediator {
    fun openWriteOffTasksList(context: Context)
}
