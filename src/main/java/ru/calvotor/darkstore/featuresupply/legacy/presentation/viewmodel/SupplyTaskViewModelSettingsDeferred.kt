/*
 * Starts loading the dark-store settings in viewModelScope at once and returns a Deferred for
 * callers to await. The result may be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings

internal fun SupplyTaskViewModel.settingsDeferred(): Deferred<IDarkstoreSettings?> {
    return viewModelScope.async {
        // TimeUnit.DAYS.toMillis(1) passes 86,400,000 milliseconds.
        settingsContract.get().getDarkStoreSettings(TimeUnit.DAYS.toMillis(1))
    }
}
