/*
 * Gathers app, OS, hardware, carrier, locale and device-id details for the client, and can join
 * them into a single string. Each property is computed on first read and then cached for the life
 * of the instance. Telephony lookups that throw give null, or fall back to the locale country. The
 * device id is read from shared preferences through PreferencesHelper; on first use it is taken
 * from ANDROID_ID and saved, so later instances get the same value.
 */
package ru.calvotor.corecolibri

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale

internal class DeviceInfo(
    val context: Context
) {

    /**
     * Holds no state of its own; each call passes the context and reopens the preferences file.
     */
    private val sharedPreferences = PreferencesHelper()

    /**
     * Each lazy property runs its create function once, on first read, and caches the result, null
     * included.
     */
    val versionAppName by lazy { createVersionAppName() }
    val osVersion by lazy { createOsVersion() }
    val brand by lazy { createBrand() }
    val manufactured by lazy { createManufactured() }
    val model by lazy { createModel() }
    val carrier by lazy { createCarrier() }
    val country by lazy { createCountry() }
    val language by lazy { createLanguage() }
    val deviceId by lazy { createDeviceId() }

    private fun createVersionAppName(): String? {
        return try {
            // Flags 0 requests only the basic package info; any exception is logged under the
            // client tag and the version becomes null.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            Log.e("ColibriClient", e.message ?: "")
            null
        }
    }

    private fun createOsVersion(): String = Build.VERSION.RELEASE

    private fun createBrand(): String = Build.BRAND

    private fun createManufactured(): String = Build.MANUFACTURER

    private fun createModel(): String = Build.MODEL

    private fun createCarrier(): String? {
        try {
            // A failed lookup or cast is swallowed and gives null rather than throwing.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephonyManager.networkOperatorName
        } catch (ignored: Exception) {
        }
        return null
    }

    private fun createCountry(): String {
        // The network country is preferred; the locale country is used only when the network
        // lookup returns null.
        return createCountryFromNetwork() ?: createCountryFromLocale()
    }

    private fun createCountryFromLocale(): String {
        return Locale.getDefault().country
    }

    private fun createCountryFromNetwork(): String? {
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // On CDMA phones this returns null, so the country comes from the locale instead.
            if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                var countryCode = manager.networkCountryIso
                // Uppercasing with Locale.US keeps the result independent of the device's own
                // locale rules.
                countryCode = countryCode.uppercase(Locale.US)
                return countryCode
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    private fun createLanguage(): String {
        return Locale.getDefault().language
    }

    private fun createDeviceId(): String {
        // A stored id wins; otherwise ANDROID_ID is read and persisted before being returned.
        return sharedPreferences.getData(context, PREFERENCES_DEVICE_ID) ?: getSecureId().also {
            sharedPreferences.setData(context, PREFERENCES_DEVICE_ID, it)
        }
    }

    @SuppressLint("HardwareIds")
    private fun getSecureId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Appends, with no separators, the OS version, brand, manufacturer, model, carrier (left out
     * when null), country and language, in that order; reading them triggers any lazy values not
     * yet computed.
     */
    fun getDeviceInfoString(): String {
        val builtBrand = StringBuilder().apply {
            append(osVersion)
            append(brand)
            append(manufactured)
            append(model)
            if (carrier != null) {
                append(carrier)
            }
            append(country)
            append(language)
        }
        return builtBrand.toString()
    }
}
