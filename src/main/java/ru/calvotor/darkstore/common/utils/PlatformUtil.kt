package ru.calvotor.darkstore.common.utils

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object PlatformUtil {

    private const val BUFFERED_READER_SIZE = 1_024

    const val ACTION_MEIZU = "com.meizu.safe.security.SHOW_APPSEC"

    const val MANUFACTURER_XIAOMI = "xiaomi"
    const val MANUFACTURER_HUAWEI = "huawei"
    const val MANUFACTURER_MEIZU = "meizu"

    /**
     * Get EMUI version or empty string if not a Huawei device or any error has occurred
     */
    val emuiVersion: String
        get() {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getDeclaredMethod("get", String::class.java)
                val version: String = get.invoke(c, "ro.build.version.emui") as String
                if (!TextUtils.isEmpty(version)) {
                    return version
                }
            } catch (e: Exception) {
                Log.e(e)
            }
            return ""
        }

    /**
     * Get value for system property or {null}.
     * @param propName Name of system property
     */
    fun getSystemProperty(propName: String): String? {
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                InputStreamReader(p.inputStream),
                BUFFERED_READER_SIZE
            )
            val line: String = input.readLine()
            input.close()
            return line
        } catch (ex: IOException) {
            Log.e(ex)
            return null
        } finally {
            // Closing again in finally covers the path where readLine throws before the explicit
            // close.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    Log.e(e)
                }
            }
        }
    }

    /**
     * Whether the device is made by Huawei and has an EMUI version.
     */
    fun isEMUI() =
        MANUFACTURER_HUAWEI.equals(Build.MANUFACTURER, true) &&
                !TextUtils.isEmpty(emuiVersion)


    /**
     * Whether the device is made by Xiaomi and has a MIUI version.
     */
    fun isMIUI() =
        MANUFACTURER_XIAOMI.equals(Build.MANUFACTURER, true) &&
                !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))


    /**
     * Whether the device is made by Meizu.
     */
    fun isMeizu() = MANUFACTURER_MEIZU.equals(Build.MANUFACTURER, true)

}
