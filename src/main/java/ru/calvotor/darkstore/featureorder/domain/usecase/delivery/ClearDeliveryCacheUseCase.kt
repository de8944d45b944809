/*
 * Clears the stored active-delivery value by writing null under its preferences key. It takes no
 * request values and returns Unit.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

class ClearDeliveryCacheUseCase(
    private val preferences : PreferencesStorage,
    override val analytics : Analytics,
) :
    BaseCoroutinesUseCase<EmptyRequestValues, Unit>() {


    /**
     * Only analytics is overridden here, with no error interceptor.
     */
    override suspend fun run(requestValues: EmptyRequestValues) {
        preferences.putString("pref_param_delivery_active", null)
    }
}
