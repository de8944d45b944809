/*
 * Describes one snackbar message. It can carry an optional exception, an optional event from a
 * fixed list, an optional action and optional extra text. The companion holds two shared display
 * durations in milliseconds.
 */
package app.obvorio.featureorder.domain.model.task

import java.util.concurrent.TimeUnit

/**
 * All four fields default to null, so a receiver must handle any of them being absent, including
 * all four at once.
 */
class SnackbarState(val exception: Exception? = null, val event: SnackbarEvent? = null,
                    val action: SnackbarAction? = null, val extra: String? = null)
{
    companion object {
        /**
         * Ten seconds converted to milliseconds gives 10000, stored as an Int; the short duration
         * works the same way and gives 3000.
         */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }

    /**
     * ATTACH_CODE is the only action, so a non-null action always means ATTACH_CODE.
     */
    enum class SnackbarAction {
        ATTACH_CODE
    }

    enum class SnackbarEvent {
        BARCODE_PICKING_MARKED_EXCESS,
        BARCODE_PICKING_MARKED_FORBIDDEN,
        BARCODE_EXTRA_UNIT,
        BARCODE_EXTRA_UNIT_UNDEFINED,
        BARCODE_POSITION_OTHER,
        BARCODE_POSITION_UNKNOWN,
        BARCODE_BOXES_UNKNOWN,
        BARCODE_PICKING_BAGS_UNKNOWN,
        BARCODE_PACKAGE_PICKING_UNKNOWN,

        NEED_START_TASK_EXECUTION,
        NEED_START_PICKING_EDIT,
        NEED_START_PICKING_CANCEL,
        NEED_START_DELIVERING_EDIT,
        NEED_SELECT_DELIVERING_FINISH,
        NEED_START_DELIVERY_CANCEL,
        NEED_CANCELLATION_COMMENT,
        NEED_UNPACK_BOXING,
        PICKING_NOT_ALL_POSITIONS_PROCESSED,
        UNPACK_NOT_ALL_POSITIONS_PROCESSED,
        INFO_COPIED_TO_CLIPBOARD,

        PICKING_BOXING_DOUBLE,
        PICKING_BAGS_DOUBLE,
        CONSOLIDATION_MANUAL_FORBIDDEN,
        CONSOLIDATION_NEW_ORDER,
        CONSOLIDATION_INCORRECT_STATE,
        CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN,
        PACKAGE_PICKING_MANUAL_FORBIDDEN,
        CUSTOMER_BACK_CALL_FAILED,
        CUSTOMER_BACK_CALL_ALREADY_INIT,

        MARKED_EDITING_FORBIDDEN_PICKING,
        MARKED_EDITING_FORBIDDEN_DELIVERY,
        PICKING_KITCHEN_POSITIONS_FORBIDDEN,
        PICKING_KITCHEN_POSITIONS_NOT_ALL_PROCESSED
    }
}
