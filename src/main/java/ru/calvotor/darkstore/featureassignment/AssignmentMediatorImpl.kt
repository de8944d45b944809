/*
 * Starts the admin assignment list activity for the given context when the assignment mediator is
 * asked to open it.
 */
package ru.calvotor.darkstore.featureassignment

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentListActivity

class AssignmentMediatorImpl : AssignmentMediator {
  override fun openAdminList(context: Context) {
    AdminAssignmentListActivity.startForAdmin(context)
  }
}
