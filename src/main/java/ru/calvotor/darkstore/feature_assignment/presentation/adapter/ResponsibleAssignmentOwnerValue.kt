/*
 * Pairs a format string resource with the full name put into it for the owner notice row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import androidx.annotation.StringRes

data class ResponsibleAssignmentOwnerValue(
    @StringRes val ownerRes:Int,
    val fullName:String
)
