/*
 * Reads the dark store settings through the view model's settingsContract; the result is nullable,
 * so callers must handle a missing value.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings

private suspend fun WriteOffProductViewModel.loadDarkstoreSettings(): IDarkstoreSettings? =
    settingsContract.get().getDarkStoreSettings()
