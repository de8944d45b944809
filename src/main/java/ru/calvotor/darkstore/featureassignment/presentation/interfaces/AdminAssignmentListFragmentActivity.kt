/*
 * Contract for an implementer that injects dependencies into an AdminAssignmentListFragment and
 * shows or hides a progress indicator.
 */
package ru.calvotor.darkstore.featureassignment.presentation.interfaces

import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentListFragment

interface AdminAssignmentListFragmentActivity {

    fun injectAdminAssignmentListFragment(fragment: AdminAssignmentListFragment)

    fun showProgress()

    fun hideProgress()
}
