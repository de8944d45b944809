/*
 * Lists the snackbar events this feature can raise. Each constant can pack itself into a bundle
 * with optional details.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

enum class SnackbarState {
    TASK_PROCESSING_HINT,
    BARCODE_NOT_FOUND,
    NEED_START_TASK,
    USER_ALREADY_HAS_TASK,
    ATTACHMENT_ALREADY_EXISTS,
    CAMERA_PERMISSION_REQUIRED,
    IMAGE_UPLOADING_FAILED,
    SOMETHING_WENT_WRONG,
    NEED_FILL_ALL_FIELDS,
    PRODUCT_RETURN_TO_CHECK_LIST;

    /**
     * Wraps this constant with an optional exception and extra text, both defaulting to null.
     */
    fun pack(
        exception: Exception? = null,
        extra: String? = null
    ): SnackbarStateBundle = SnackbarStateBundle(this, exception, extra)
}
