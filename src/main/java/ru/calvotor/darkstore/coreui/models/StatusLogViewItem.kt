/*
 * One status log row: a time string paired with its entry text.
 */
package ru.calvotor.darkstore.coreui.models

import androidx.compose.runtime.Stable

@Stable
data class StatusLogViewItem(
    val time: String,
    val logEntry: String
)
