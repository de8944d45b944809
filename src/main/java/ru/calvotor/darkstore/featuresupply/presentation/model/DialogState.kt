/*
 * Lists the dialogs of the supply package flow; pack pairs a value with an optional Android Bundle
 * of arguments into a DialogStateBundle.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

import android.os.Bundle

enum class DialogState {
    SUPPLY_PACKAGE_TASK_ALREADY_STARTED,
    SUPPLY_PACKAGE_START_WARNING,
    SUPPLY_PACKAGE_COMPLETE_WARNING,
    SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK,
    SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK_WITH_DEFECTS,
    SUPPLY_PACKAGE_RESET_CHANGES_CONFIRMATION
    ;

    /**
     * With no bundle given, arguments stays null.
     */
    fun pack(bundle: Bundle? = null) = DialogStateBundle(this, bundle)
}
