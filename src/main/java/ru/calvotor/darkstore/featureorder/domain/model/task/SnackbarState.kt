/*
 * Describes what a snackbar should show: an optional exception, an event code, an optional action
 * and an extra string. All four default to null, so callers set only the ones that apply. Two
 * shared constants give short and long display times in milliseconds.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import java.util.concurrent.TimeUnit

/**
 * Nothing forces exception and event to be exclusive, so a state may carry both or neither.
 */
data class SnackbarState(
    val exception: Exception? = null,
    val event: SnackbarEvent? = null,
    val action: SnackbarAction? = null,
    val extra: String? = null
) {
    /**
     * Each constant names one message case for a snackbar. The names fall into groups: BARCODE_
     * and PRODUCT_CIS_ entries report scan or code-check results, NEED_ entries ask for a missing
     * step, and PICKING_, CONSOLIDATION_, MARKED_ and similar prefixes report rule violations or
     * outcomes in those flows. INFO_COPIED_TO_CLIPBOARD and MARKED_SUCCESS_DELETE_ITEM confirm
     * success rather than an error.
     */
    enum class SnackbarEvent {
        BARCODE_PICKING_MARKED_FORBIDDEN,
        BARCODE_PICKING_MARKED_EXCESS,
        BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED,
        BARCODE_PICKING_MARKED_CODE_NOT_FOUND,
        BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER,
        BARCODE_PICKING_MARKED_NOT_FOUND,
        BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT,
        BARCODE_PICKING_MARKED_USED_OR_UNKNOWN,
        BARCODE_PICKING_WEIGHTING_PRODUCT,
        PRODUCT_EXPIRATION_DATE_PASSED,
        PRODUCT_CIS_NOT_OWNED,
        BARCODE_PICKING_INCORRECT_CALIBER,
        PRODUCT_CIS_INVALID,
        PRODUCT_CIS_NOT_FOUND,
        CODE_IN_ANOTHER_STORE,
        PRODUCT_CIS_NOT_REALIZABLE,
        PRODUCT_CIS_IS_SOLD,
        PRODUCT_CIS_NOT_UTILISED,
        PRODUCT_CIS_NOT_VERIFIED,
        PRODUCT_CIS_IS_BLOCKED,
        BARCODE_PICKING_CORRECT_CALIBER,
        BARCODE_PICKING_CORRECT_CALIBER_MARK,
        BARCODE_EXTRA_UNIT,
        BARCODE_EXTRA_UNIT_UNDEFINED,
        BARCODE_POSITION_OTHER,
        BARCODE_POSITION_UNKNOWN,
        BARCODE_BOXES_UNKNOWN,
        BARCODE_PICKING_BAGS_UNKNOWN,
        BARCODE_PACKAGE_PICKING_UNKNOWN,
        BARCODE_NOT_FOUND,
        BARCODE_HAS_TO_BE_SCANNED,
        NEED_UNBIND_FOR_BIND,
        NEED_SCAN_CELL,
        NEED_START_TASK_EXECUTION,
        NEED_START_TASK_EXECUTION_WITH_NO_CLICKS,
        NEED_START_PICKING_EDIT,
        NEED_START_PICKING_CANCEL,
        NEED_START_PICKING_SKIP_MARKING,
        NEED_START_DELIVERING_EDIT,
        NEED_SELECT_DELIVERING_FINISH,
        NEED_START_DELIVERY_CANCEL,
        NEED_CANCELLATION_COMMENT,
        NEED_UNPACK_BOXING,
        PICKING_NOT_ALL_POSITIONS_PROCESSED,
        UNPACK_NOT_ALL_POSITIONS_PROCESSED,
        INFO_COPIED_TO_CLIPBOARD,
        PICKING_BOXING_DOUBLE,
        PICKING_KNAPSACKING_DOUBLE,
        PICKING_BAGS_DOUBLE,
        CONSOLIDATION_MANUAL_FORBIDDEN,
        CONSOLIDATION_NEW_ORDER,
        CONSOLIDATION_INCORRECT_STATE,
        PACKING_UNSCANNED,
        PACKING_SCAN_FAILED,
        CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN,
        PACKAGE_PICKING_MANUAL_FORBIDDEN,
        PACKAGE_CODE_CORRECT,
        CUSTOMER_BACK_CALL_FAILED,
        CUSTOMER_BACK_CALL_ALREADY_INIT,
        MARKED_PICKING_SKIP_IDENTIFICATION,
        MARKED_PICKING_SCAN_MARK_ON_PRODUCT,
        MARKED_EDITING_FORBIDDEN_PICKING,
        MARKED_EDITING_FORBIDDEN_DELIVERY,
        MARKED_EDITING_CAMERA_PERMISSION,
        MARKED_NOT_MATCH_SELECTED_ITEM,
        MARKED_NOT_SUPPORTED_CODE,
        MARKED_UNKNOWN,
        MARKED_SUCCESS_DELETE_ITEM,
        PICKUP_CODE_CAMERA_PERMISSION,
        PICKUP_CODE_IS_NOT_VALID,
        PICKING_PARTNER_POSITIONS_FORBIDDEN,
        PICKING_KITCHEN_POSITIONS_FORBIDDEN,
        PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED,
        ACCEPTANCE_NOT_ALL_POSITIONS_PROCESSED,
        NON_UNIQ_BARCODE,
        SELF_PICKUP_ORDER_ALREADY_PROCESSED_OR_TAKEN,
        TASK_MUST_BE_PENDING_FOR_REFUSE_HEAVY_ORDERS,
        ITEM_LOCKED,
        ITEM_USED,
        PRODUCT_FROM_THIS_CATEGORY_CANNOT_BE_ADDED
    }

    /**
     * ATTACH_CODE is the only action the snackbar can offer. A null action means the snackbar
     * shows no action.
     */
    enum class SnackbarAction {
        ATTACH_CODE
    }

    companion object {
        /**
         * Three seconds become 3000 milliseconds. The value is narrowed to Int, which holds it
         * without loss.
         */
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
        /**
         * Ten seconds become 10000 milliseconds, also kept as Int.
         */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
    }
}
