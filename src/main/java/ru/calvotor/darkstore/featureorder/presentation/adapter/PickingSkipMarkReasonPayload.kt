/*
 * Data for one skip-mark reason row: text, validity, selection.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class PickingSkipMarkReasonPayload(
    val reason: String,
    val isValidReason: Boolean,
    val isChecked: Boolean,
)
