/*
 * Host contract that receives the list fragment through injectAdminAssignmentListFragment and
 * shows or hides a progress indicator.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.interfaces

import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentListFragment

interface AdminAssignmentListFragmentActivity {
    fun injectAdminAssignmentListFragment(fragment: AdminAssignmentListFragment)

    fun showProgress()
    fun hideProgress()
}
