/*
 * Contract for opening the write-off tasks list from a given Context.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface WriteOffMediator {

    fun openWriteOffTasksList(context: Context)
}
