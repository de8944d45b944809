/*
 * Enumerates the bottom button's modes for a roll cage task, plus an UNKNOWN value.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

enum class BottomButtonState {
    ROLL_CAGE_START_TASK,
    ROLL_CAGE_CONTINUE_TASK,
    ROLL_CAGE_FINISH_TASK,
    ROLL_CAGE_DISCREPANCY,
    UNKNOWN
}
