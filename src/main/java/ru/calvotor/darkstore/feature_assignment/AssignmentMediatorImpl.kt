/*
 * Implements the shared assignment mediator by passing the caller's context to the admin
 * assignment list screen's static starter.
 */
package ru.calvotor.darkstore.feature_assignment

import android.content.Context
import app.obvorio.core_di.mediator.AssignmentMediator
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentListActivity

class AssignmentMediatorImpl @Inject constructor() : AssignmentMediator {
    override fun openAdminList(context: Context) {
        AdminAssignmentListActivity.startForAdmin(context)
    }
}
