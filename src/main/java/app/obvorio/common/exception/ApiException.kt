/*
 * Models a failed server call as an exception that carries an HTTP status code and a message. The
 * companion object turns a server error string into an ApiCodeError constant, falling back to
 * UNKNOWN. isValidCode builds on that conversion to test a message against one expected constant.
 * The subclasses in this package reuse the two-argument constructor, so code and message are
 * always set together.
 */
package app.obvorio.common.exception

import app.obvorio.common.utils.Log
import java.util.Locale

open class ApiException : Exception {
    companion object {
        const val HTTP_CODE_VALIDATION = 400
        const val HTTP_CODE_INTERNAL_ERROR = 500
        const val HTTP_CODE_UNAUTHORIZED = 401

        const val HTTP_CODE_FORBIDDEN = 403
        const val HTTP_CODE_NOT_FOUND = 404

        const val HTTP_CODE_CONFLICT = 409
        const val HTTP_CODE_UPGRADE_REQUIRED = 426
        const val HTTP_CODE_SERVICE_UNAVAILABLE = 503

        /**
         * A null value returns UNKNOWN without logging. A non-null value that names no constant
         * makes valueOf throw IllegalArgumentException, which is caught and logged, and also
         * returns UNKNOWN. For example, "shift_not_found" gives SHIFT_NOT_FOUND, while "foo" is
         * logged and gives UNKNOWN.
         */
        fun createApiCodeError(value: String?): ApiCodeError {
            return try {
                // Uppercased with the root locale, so "task_not_found" maps to TASK_NOT_FOUND.
                value?.uppercase(Locale.ROOT)
                    ?.let { ApiCodeError.valueOf(it) }
                    ?: ApiCodeError.UNKNOWN
            } catch (e: Exception) {
                Log.ec(e)
                ApiCodeError.UNKNOWN
            }
        }

        /**
         * Returns true only when the message converts to codeError. Passing UNKNOWN as codeError
         * therefore also matches a null or unrecognised message.
         */
        fun isValidCode(
            message: String?,
            codeError: ApiCodeError
        ): Boolean {
            return createApiCodeError(message) == codeError
        }
    }

    /**
     * Constant names must equal the server strings once those are uppercased, so renaming a
     * constant stops it from matching. UNKNOWN is the local fallback, while UNKNOWN_ERROR matches
     * only when that exact string arrives.
     */
    enum class ApiCodeError {
        UNKNOWN,
        UNKNOWN_ERROR,
        AUTHENTICATION_ERROR,
        SHIFT_NOT_FOUND,
        UPGRADE_REQUIRED,
        TASK_ALREADY_STARTED,
        ORDER_ASSIGNED_TO_ANOTHER_USER,
        NOT_ALL_ITEMS_PROCESSED,
        TASK_MUST_BE_RUNNING,
        NO_WAREHOUSE_ASSIGNED,
        INVALID_BARCODE,
        MANUAL_CONSOLIDATION_FORBIDDEN,
        ORDER_ALREADY_PROCESSED,
        TASK_STATE_ALREADY_CHANGED,
        NO_ORDER_FOUND,
        ORDER_STATE_ALREADY_CHANGED,
        NOT_ALL_ORDERS_PROCESSED,
        TASK_MUST_NOT_BE_FINISHED,
        GROUP_ALREADY_PROCESSED,
        INCORRECT_REQUEST_SEMANTICS,
        RESPONSIBLE_MISMATCH,
        TECHNICAL_ERROR,
        UNSUPPORTED_OPERATION,
        ITEM_NOT_FOUND,
        TASK_CANCELLED,
        TASK_NOT_FOUND,
        TASK_HAS_FINISHED_ORDERS,
        NO_TASK_TYPE_FOUND,
        USER_ALREADY_HAS_TASK,
        DISPATCH_DETAILS_IS_ABSENT,
        UNCONFIRMED_RESERVE_PRESENT,
        INCORRECT_BAG_STATE,
        NEW_ORDER_CONSOLIDATED,
        DOCUMENT_NOT_FOUND,
        DOCUMENT_IS_DELETED,
        STORE_MISMATCH,
        CALL_ALREADY_INITIATED,
        UNKNOWN_IDENTIFICATION_MARK,
        IDENTIFICATION_MARK_ALREADY_USED,
        PRODUCT_REQUIRES_IDENTIFICATION,
        IDENTIFIED_PRODUCTS_CANNOT_BE_EDITED,
        NEW_QUANTITY_LESS_THAN_PICKED_IDENTIFIED_ITEMS,
        UNEXPECTED_CATEGORY,
        NO_GROUP_FOUND,
        INCORRECT_GROUPS_LIST,
        INCORRECT_ORDERS_LIST,
        TASK_IS_EMPTY,
        EXPECTED_PIECE_PRODUCT,
        PRODUCT_STATE_ALREADY_CHANGED,
        PRODUCT_NOT_SCANNED,
        ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN,
        PRODUCT_NOT_PLANNED,
        USER_CANT_SIGN_SUPPLY,
        PRODUCT_STOCKS_CHANGED,
        ITEM_INCREMENT_OVERFLOW,
        NEW_QUANTITY_OVERFLOW,
        OVERSIZE_OVERFLOW,
        DOCUMENT_IN_CLOSED_PERIOD,
        UNABLE_DELETE_LAST_ITEM,
        WAREHOUSE_MISMATCH,
        DOCUMENT_NOT_READY,
    }

    /**
     * This is mutable, so it can be changed after construction, whereas errorMessage stays fixed.
     */
    var errorCode: Int

    val errorMessage: String

    /**
     * The message is also handed to Exception, so the message property and errorMessage hold the
     * same text.
     */
    constructor(errorCode: Int, errorMessage: String) : super(errorMessage) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

}
