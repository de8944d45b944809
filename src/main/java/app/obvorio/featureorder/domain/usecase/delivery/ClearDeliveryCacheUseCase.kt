/*
 * Clears the cached active delivery by writing null under the preference key
 * "pref_param_delivery_active". It takes no input and returns nothing.
 */
package app.obvorio.featureorder.domain.usecase.delivery

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject

class ClearDeliveryCacheUseCase @Inject constructor(
    private val preferences: PreferencesStorage,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {
        preferences.putString("pref_param_delivery_active", null)
    }
}
