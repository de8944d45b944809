/*
 * Groups the failure kinds into an enum, plus the two string keys that pass a failure type and an
 * error message as extras.
 */
package ru.calvotor.darkstore.feature_network.presentation.interfaces

interface LoadingFailedFragmentView {

	enum class LoadingFailedType {
		LOADING_FAILED,
		NETWORK_LOADING_FAILED,
		TASK_LOADING_FAILED,
		TASK_COMMON_LOADING_FAILED
	}

	companion object {
		const val EXTRAS_FAILED_TYPE = "extras_failed_type"
		const val EXTRAS_ERROR_MSG = "extras_error_msg"
	}
}
