/*
 * Names the dialogs that the roll cage screens can request. pack turns a value, with an optional
 * Bundle of arguments, into a DialogStateBundle. The companion holds string keys named for extras
 * carried in that Bundle.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

import android.os.Bundle

enum class DialogState {
    ROLL_CAGE_USER_MISMATCH,
    ROLL_CAGE_MUST_BE_RUNNING,
    ROLL_CAGE_WRAPPING_DAMAGED,
    ROLL_CAGE_ACCEPTANCE_RESET_CHANGES,
    ROLL_CAGE_ACCEPTANCE_CHOOSE_PACKAGE,
    ROLL_CAGE_SKIP_SCANNING,
    ROLL_CAGE_COMMIT_DISCREPANCIES,
    ROLL_CAGE_SAVE_AND_EXIT,
    ROLL_CAGE_CHECK_TASK_EXIT,
    ROLL_CAGE_CHECK_UNACCEPT,
    ROLL_CAGE_CHECK_DISMISS,
    ROLL_CAGE_CHECK_SUSPEND,
    ROLL_CAGE_TASK_SUSPENDED,
    ROLL_CAGE_ALREADY_ACCEPTED,
    ROLL_CAGE_TASK_FINISHED,
    ROLL_CAGE_IS_FINISH_TASK,
    EDITING_TIME_EXPIRED,
    ROLL_CAGE_ALREADY_COMMITTED;

    /**
     * When called without arguments, the bundle's arguments stay null, so readers must handle a
     * missing Bundle.
     */
    fun pack(arguments: Bundle? = null) = DialogStateBundle(this, arguments)

    companion object {
        const val EXTRA_IS_EXIT_AFTER_SAVING = "extra_is_exit_after_saving"
        const val EXTRA_PRODUCT_PACKAGES = "extra_product_packages"
    }
}
