/*
 * Contract for opening an admin list screen from a given Context.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface AssignmentMediator {

    fun openAdminList(context: Context)
}
