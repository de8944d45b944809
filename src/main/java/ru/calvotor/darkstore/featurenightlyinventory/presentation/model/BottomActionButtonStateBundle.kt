/*
 * Holds a bottom action button's state: enabled and visible flags, a label string resource with
 * format arguments, and its click action.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import androidx.annotation.StringRes

data class BottomActionButtonStateBundle(
    val enabled: Boolean = true,
    val isVisible: Boolean = true,
    @StringRes val textRes: Int,
    val textArgs: List<Any> = emptyList(),
    val clickListener: () -> Unit = {},
)
