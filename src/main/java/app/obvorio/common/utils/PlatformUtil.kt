/*
 * Detects vendor firmware by combining Build.MANUFACTURER with a system property. The MIUI name is
 * read by running the getprop command, and the EMUI version by calling SystemProperties.get
 * through reflection. An IOException from getprop gives null, and any exception in the EMUI lookup
 * gives an empty string, so these checks answer false in those cases.
 */
package app.obvorio.common.utils

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

object PlatformUtil {

    const val MANUFACTURER_MEIZU = "meizu"
    const val MANUFACTURER_XIAOMI = "xiaomi"
    const val MANUFACTURER_HUAWEI = "huawei"

    /**
     * Runs getprop as a separate process and returns only the first line of its output. The
     * finally block closes the reader again after the normal close and logs any IOException that
     * close throws.
     */
    fun getSystemProperty(propName: String): String? {
        var reader: BufferedReader? = null
        return try {
            val process = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(
                    InputStreamReader(process.inputStream),
                    BUFFERED_READER_SIZE
            )
            val line: String = reader.readLine()
            reader.close()
            line
        } catch (e: IOException) {
            Log.e(e)
            null
        } finally {
            reader?.let {
                try { it.close() } catch (e: IOException) { Log.e(e) }
            }
        }
    }

    fun isMIUI(): Boolean {
        val isXiaomi = Build.MANUFACTURER.equals(MANUFACTURER_XIAOMI, ignoreCase = true)
        // The manufacturer must match case-insensitively and the property must be non-empty; a
        // null from getSystemProperty gives false.
        return isXiaomi && getSystemProperty("ro.miui.ui.version.name")?.isNotEmpty() ?: false
    }

    fun isMeizu(): Boolean = Build.MANUFACTURER.equals(MANUFACTURER_MEIZU, ignoreCase = true)

    fun isEMUI(): Boolean {
        val isHuawei = Build.MANUFACTURER.equals(MANUFACTURER_HUAWEI, ignoreCase = true)
        return isHuawei && getEmuiVersion().isNotEmpty()
    }

    /**
     * Calls the hidden SystemProperties.get(String) through reflection, passing the Class object
     * as the receiver; an empty value or any exception yields "".
     */
    fun getEmuiVersion(): String {
        try {
            val c: Class<*> = Class.forName("android.os.SystemProperties")
            val get: Method = c.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
            val emuiVersion: String = get.invoke(c, *arrayOf<Any>("ro.build.version.emui")) as String
            if (!TextUtils.isEmpty(emuiVersion)) {
                return emuiVersion
            }
        } catch (e: Exception) {
            Log.e(e)
        }
        return ""
    }

    private const val BUFFERED_READER_SIZE = 1024

    const val ACTION_MEIZU = "com.meizu.safe.security.SHOW_APPSEC"
}
