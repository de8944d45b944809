/*
 * Holds the extras keys and the failure kinds that a loading-failure screen and its hosts share.
 */
package ru.calvotor.darkstore.featurenetwork.presentation.interfaces

interface LoadingFailedFragmentView {

    companion object {
        /**
         * These are the keys under which the failure type and the error message travel in extras.
         */
        const val EXTRAS_FAILED_TYPE = "extras_failed_type"
        const val EXTRAS_ERROR_MSG = "extras_error_msg"

    }

    enum class LoadingFailedType{
        LOADING_FAILED,
        NETWORK_LOADING_FAILED,
        TASK_LOADING_FAILED,        //Когда не удалось получить данные о заданиях
        TASK_COMMON_LOADING_FAILED,
        RESPONSIBLE_MISMATCH
    }
}
