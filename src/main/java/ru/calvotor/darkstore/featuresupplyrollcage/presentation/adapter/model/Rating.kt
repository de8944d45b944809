/*
 * Maps ratings 0 through 5 to display string resources, where 0 means nothing has been chosen.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

import androidx.annotation.StringRes

import ru.calvotor.darkstore.feature_supply_roll_cage.R

enum class Rating(val value: Int, @StringRes val displayTextRes: Int) {
    NOT_SELECTED(0, R.string.roll_cage_evaluation_not_selected),
    BAD(1, R.string.roll_cage_evaluation_bad),
    POOR(2, R.string.roll_cage_evaluation_poor),
    FAIR(3, R.string.roll_cage_evaluation_fair),
    GOOD(4, R.string.roll_cage_evaluation_good),
    EXCELLENT(5, R.string.roll_cage_evaluation_excellent);

    companion object {
        /**
         * Searches the six entries in order: fromValue(3) gives FAIR, while 6 or -1 throws
         * IllegalArgumentException.
         */
        fun fromValue(value: Int): Rating =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid rating value")
    }
}
