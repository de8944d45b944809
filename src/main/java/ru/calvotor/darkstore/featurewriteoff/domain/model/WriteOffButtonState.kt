/*
 * Describes one write-off button by its name, whether it is enabled, and optional string resources
 * for an error message and its text.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import androidx.annotation.StringRes

data class WriteOffButtonState(
    val buttonName: WriteOffButtonName,
    val enabled: Boolean = true,
    @StringRes val errorMessage: Int? = null,
    val prevEnabled: Boolean = false,
    @StringRes val textRes: Int? = null,
    ) {
    enum class WriteOffButtonName {
        BUTTON_TASK_START,
        BUTTON_TASK_FINISH,
        BUTTON_TASK_DISCREPANCY,
        BUTTON_TASK_REGISTRATION,
    }
}
