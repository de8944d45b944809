/*
 * Wraps an API failure as an exception carrying a numeric errorCode and a text errorMessage, and
 * the text also becomes the Exception message. Both the apiCodeError property and the companion's
 * createApiCodeError turn such text into an ApiCodeError by upper-casing it and looking up the
 * constant of that name. They fall back to UNKNOWN when the text is null or matches no constant.
 * isValidCode builds on createApiCodeError to test a raw message against one expected constant,
 * and the class stays open so the specialised exceptions share this mapping.
 */
package ru.calvotor.darkstore.common.exception

import java.util.Locale

import ru.calvotor.darkstore.common.utils.Log

/**
 * errorCode is a var, so it can be reassigned after construction, and nothing checks it against
 * the HTTP_CODE constants. errorMessage is passed to Exception, so message returns the same text.
 */
open class ApiException(var errorCode: Int, val errorMessage: String) : Exception(errorMessage) {

    /**
     * Recomputed on every read, with no caching. A message of "task_cancelled" gives
     * TASK_CANCELLED, while "Task cancelled" gives UNKNOWN because the space cannot appear in a
     * constant name.
     */
    val apiCodeError: ApiCodeError
        get() {
            // message is declared nullable, so the elvis returns UNKNOWN when it is null.
            val e = message ?: return ApiCodeError.UNKNOWN
            return try {
                // The whole message must equal a constant name once upper-cased with the root
                // locale, e.g. "task_not_found" becomes TASK_NOT_FOUND. Any other text makes
                // valueOf throw.
                ApiCodeError.valueOf(e.uppercase(Locale.ROOT))
            } catch (exc: Exception) {
                // A failed lookup passes the exception text to Log.dr and then settles on UNKNOWN
                // instead of propagating.
                Log.dr(exc.toString())
                ApiCodeError.UNKNOWN
            }
        }

    /**
     * Lookup is by constant name, so renaming or removing a constant changes which server texts
     * map to it. Declaration order plays no part in the mapping.
     */
    enum class ApiCodeError {
        /**
         * UNKNOWN is the fallback for null or unmatched text, whereas UNKNOWN_ERROR results only
         * from a message that spells that name.
         */
        UNKNOWN,
        UNKNOWN_ERROR,
        AUTHENTICATION_ERROR,
        SHIFT_NOT_FOUND,
        UPGRADE_REQUIRED,
        TASK_ALREADY_STARTED,
        DOCUMENT_LOCKED,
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
        NOT_ALL_PACKAGES_IS_READY,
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
        PRODUCT_SETS_NOT_FOUND,
        DISPATCH_DETAILS_IS_ABSENT,
        UNCONFIRMED_RESERVE_PRESENT,
        INCORRECT_BAG_STATE,
        NEW_ORDER_CONSOLIDATED,
        DOCUMENT_NOT_FOUND,
        DOCUMENT_IS_DELETED,
        STORE_MISMATCH,
        PARCEL_ADDRESS_MISMATCH,
        INCORRECT_ITEMS_QUANTITY,
        CALL_ALREADY_INITIATED,
        UNKNOWN_IDENTIFICATION_MARK,
        IDENTIFICATION_MARK_ALREADY_USED,
        IDENTIFICATION_MARK_DUPLICATE,
        IDENTIFICATION_MARK_IS_CORRUPTED,
        IDENTIFICATION_MARK_IS_NOT_VALID,
        BARCODE_NOT_FOUND,
        NO_MARKING_PRODUCT,
        PRODUCT_REQUIRES_IDENTIFICATION,
        IDENTIFIED_PRODUCTS_CANNOT_BE_EDITED,
        NEW_QUANTITY_LESS_THAN_PICKED_IDENTIFIED_ITEMS,
        INCORRECT_CALIBER,
        IDENTIFICATION_MARK_PLU_MISMATCH,
        PRODUCT_EXPIRATION_DATE_PASSED,
        ITEM_IS_WEIGHT_CALIBER,
        UNEXPECTED_CATEGORY,
        PROHIBITED_CATEGORY,
        NO_GROUP_FOUND,
        EDITING_TIME_EXPIRED,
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
        PRODUCT_NOT_FOUND,
        DEFECTS_REVIEW_NOT_IN_PENDING,
        SUPPLY_TASK_ALREADY_IN_PROGRESS,
        NON_UNIQ_BARCODE,
        UNEXPECTED_PACKAGE_ID,
        UNSUPPORTED_PRODUCT,
        UNEXPECTED_PACKAGE_CONTAINER_ID,
        PRODUCT_BLOCKED_MANUALLY,
        PRODUCT_CIS_NOT_OWNED,
        TASK_MUST_BE_PENDING_FOR_REFUSE_HEAVY_ORDERS,
        PRODUCT_CIS_INVALID,
        PRODUCT_CIS_NOT_FOUND,
        CODE_IN_ANOTHER_STORE,
        PRODUCT_CIS_NOT_REALIZABLE,
        PRODUCT_CIS_IS_SOLD,
        PRODUCT_CIS_NOT_UTILISED,
        PRODUCT_CIS_NOT_VERIFIED,
        PRODUCT_CIS_IS_BLOCKED,
        CODE_LOCKED_BY_ANOTHER_ORDER,
        CODE_USED_BY_ANOTHER_ORDER,
        ACTIVE_USER_NIGHTLY_REVISION_TASK_EXISTS,
        CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION,
        NO_PRODUCTS_TO_INVENTORY_FOUND_IN_TASK,
        PRODUCT_CATEGORY_IS_ABSENT,
        PRODUCT_NOT_FOUND_IN_ITERATION,
        NO_DISCREPANCY_FOUND,
        NO_PRODUCT_ON_STOCK_IN_WAREHOUSE,
        INVALID_ITERATION_STATUS,
        ITEM_INCREMENT_OVERFLOW,
        NEW_QUANTITY_OVERFLOW,
        OVERSIZE_OVERFLOW,
        DOCUMENT_IN_CLOSED_PERIOD,
        UNABLE_DELETE_LAST_ITEM,
        WAREHOUSE_MISMATCH,
        DOCUMENT_NOT_READY
    }

    companion object {
        /**
         * HTTP status values kept beside the exception. InvalidSessionApiException uses
         * HTTP_CODE_UNAUTHORIZED as its default errorCode.
         */
        const val HTTP_CODE_VALIDATION = 400
        const val HTTP_CODE_UNAUTHORIZED = 401
        const val HTTP_CODE_FORBIDDEN = 403
        const val HTTP_CODE_NOT_FOUND = 404
        const val HTTP_CODE_CONFLICT = 409
        const val HTTP_CODE_UPGRADE_REQUIRED = 426
        const val HTTP_CODE_INTERNAL_ERROR = 500
        const val HTTP_CODE_SERVICE_UNAVAILABLE = 503

        /**
         * True only when the message maps to codeError. Because null and unmatched text both map
         * to UNKNOWN, isValidCode(null, UNKNOWN) is true.
         */
        fun isValidCode(message: String?, codeError: ApiCodeError): Boolean =
            createApiCodeError(message) == codeError

        fun createApiCodeError(value: String?): ApiCodeError {
            // A null value returns UNKNOWN directly, without reaching Log.dr.
            return if (value == null) {
                ApiCodeError.UNKNOWN
            } else {
                try {
                    ApiCodeError.valueOf(value.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    Log.dr(e.toString())
                    ApiCodeError.UNKNOWN
                }
            }
        }
    }
}
