/*
 * Checks the settings repository against three in-memory parts: a reflection-based preferences
 * store backed by a map, an account whose shift reports a switchable warehouse id, and an API
 * returning fixed settings. Settings saved with a zero timestamp must be refetched by
 * getFreshSettings and saved locally. They must then read back only while the warehouse id is
 * unchanged.
 */
package ru.calvotor.darkstore.featuresettings.data

import android.app.Application
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.domain.location.entity.SelfPickupSettings
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings.Feature
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresettings.data.model.DarkstoreSettingsResponse
import ru.calvotor.darkstore.featuresettings.data.model.OrdersWeightSettingsResponse
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsApi
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DarkstoreSettingsRepositoryImplTest {

    /**
     * Builds a dynamic proxy for interface T that passes each call's method name and arguments to
     * answer; a call without arguments gets an empty array rather than null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: arrayOf()) } as T

    private var warehouseId = "w1"
    private val stored = mutableMapOf<String, String>()

    /**
     * getString reads the map and putString writes it; every other method removes the key given as
     * its first argument.
     */
    private val preferences = fake<PreferencesStorage> { name, args ->
        when (name) {
            "getString" -> stored[args[0]]
            "putString" -> stored.put(args[0] as String, args[1] as String)
            else -> stored.remove(args[0])
        }
    }
    /**
     * Every account method answers a shift whose every method returns the current warehouseId, so
     * the local source sees the change made later in the test.
     */
    private val accountStorage = fake<AccountStorage> { _, _ -> fake<IUserShift> { _, _ -> warehouseId } }

    private val api = object : DarkstoreSettingsApi {
        // One feature name the app knows and one it does not, so the mapping has to drop the
        // unknown one.
        override suspend fun getSettings() = Response.success(ApiResponse(DarkstoreSettingsResponse(
            features = listOf("ttn_photo_enabled", "FEATURE_FROM_THE_FUTURE"),
            ordersWeight = OrdersWeightSettingsResponse(BigDecimal("10"), BigDecimal("20")),
            hasPickup = true,
        ), null))

        override suspend fun getSettingsWithTimeout() = getSettings()
    }

    private val repository = DarkstoreSettingsRepositoryImpl(
        DarkstoreSettingsLocalDataSource(preferences, Gson(), accountStorage),
        DarkstoreSettingsRemoteDataSource(api),
    )

    @Test
    fun staleSettingsAreRefreshedAndKeptOnlyForTheirWarehouse() = runBlocking {
        // Date(0) is the epoch, older than any lifetime, so the next getFreshSettings must go to
        // the API.
        repository.updateLocalDarkstoreSettings(DarkstoreSettings(listOf(), null, SelfPickupSettings(false), Date(0)))

        val fresh = repository.getFreshSettings(lifeTimeMs = 60_000)!!

        // Only TTN_PHOTO_ENABLED survives the mapping; "FEATURE_FROM_THE_FUTURE" is gone.
        assertEquals(listOf(Feature.TTN_PHOTO_ENABLED), fresh.features)
        assertEquals(true, fresh.isTTNPhotoEnabled && fresh.selfPickup!!.hasPickup)
        assertEquals(fresh.features, repository.getLocalDarkstoreSettings().features)
        // Under another warehouse the saved settings no longer apply, and the features read as
        // empty.
        warehouseId = "w2"
        assertEquals(listOf<Feature>(), repository.getLocalDarkstoreSettings().features)
    }
}
