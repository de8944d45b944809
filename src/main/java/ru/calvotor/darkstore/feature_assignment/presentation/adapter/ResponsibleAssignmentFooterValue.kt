/*
 * Carries the string resource that the footer row resolves with no format arguments.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import androidx.annotation.StringRes

data class ResponsibleAssignmentFooterValue(
    @StringRes val footerRes: Int
)
