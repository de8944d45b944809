/*
 * Holds the failure type and an error message for a loading-failed screen, where the message may
 * be null.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView

data class LoadingFailedFragmentArguments(
    val failedType: LoadingFailedFragmentView.LoadingFailedType,
    val errorMessage: String?,
)
