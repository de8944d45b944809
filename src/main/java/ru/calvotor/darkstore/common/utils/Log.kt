/*
 * Writes to Android logcat and optionally to a crashlytics logger. Each line is tagged with the
 * calling class and prefixed with the calling method and line, both found by walking the stack.
 * initialize sets the tag prefix and the logger; until it runs, tags begin with the text "null".
 * In release, initialize switches off debug, info, verbose and location output, while warnings and
 * errors stay on. Messages longer than the piece size are split and each piece is logged
 * separately. The r-suffixed variants also send every piece to crashlytics, and ec sends the
 * throwable there.
 */
package ru.calvotor.darkstore.common.utils

import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger

object Log {

    /**
     * Largest number of characters per logged piece; longer messages are split into several
     * entries.
     */
    private const val MAX_LOG_SIZE = 2000
    private const val WARNING_ENABLED = true
    /**
     * getEnabledLocation yields class, method and line, so only a three-element array counts as a
     * found location.
     */
    private const val TAG_LOCATION_SIZE = 3

    /**
     * Stays null until initialize is called; handleCriticalError and sendCrashlyticsLog then do
     * nothing.
     */
    private var crashlytics: CrashlyticsLogger? = null
    private var isRelease: Boolean = false

    /**
     * These are vars so initialize can turn them off in release; nothing in this object turns them
     * back on.
     */
    private var DEBUG_ENABLED: Boolean = true
    private var INFO_ENABLED: Boolean = true
    private var VERBOSE_ENABLED: Boolean = true
    private var LOCATION_ENABLED: Boolean = true
    private var logTag: String? = null

    /**
     * Log - Initialization.
     *
     * @param crashlytics Crashlytics logger.
     */
    fun initialize(
        crashlytics: CrashlyticsLogger?,
        logTag: String?,
        isRelease: Boolean,
    ) {
        Log.crashlytics = crashlytics
        Log.isRelease = isRelease
        Log.logTag = logTag
        if (isRelease) {
            VERBOSE_ENABLED = false
            DEBUG_ENABLED = false
            LOCATION_ENABLED = false
            INFO_ENABLED = false
        }
    }

    /**
     * Anonymous classes have an empty simple name, so the enclosing class's name is used,
     * recursing outward; a null class gives an empty string.
     */
    private fun getClassName(clazz: Class<*>?): String {
        if (clazz != null) {
            var simpleName = clazz.simpleName
            if (simpleName.isEmpty()) {
                simpleName = getClassName(clazz.enclosingClass)
            }
            return simpleName
        }
        return ""
    }

    /**
     * Skips stack frames until the first one from Log or its nested classes, then returns the
     * first later frame from any other class as class simple name, method and line. Returns an
     * empty array if no such frame exists or its class cannot be loaded.
     */
    private fun getEnabledLocation(thread: Thread): Array<String> {
        val className = this::class.java.name
        var found = false
        for (wi in thread.stackTrace) {
            try {
                if (found) {
                    if (!wi.className.startsWith(className)) {
                        val clazz = Class.forName(wi.className)
                        return arrayOf(
                            getClassName(clazz),
                            wi.methodName,
                            "" + wi.lineNumber,
                        )
                    }
                } else if (wi.className.startsWith(className)) {
                    found = true
                }
            } catch (e: ClassNotFoundException) {
                println(e)
                return arrayOf()
            }
        }
        return arrayOf()
    }

    private fun getLocation(): Array<String> =
        getLocation(Thread.currentThread())

    private fun getLocation(thread: Thread): Array<String> =
        if (LOCATION_ENABLED) {
            // If location tracker enabled
            getEnabledLocation(thread) // Return enabled location.
        } else {
            arrayOf()
        }

    private fun getMethod(location: Array<String>): String =
        if (location.size == TAG_LOCATION_SIZE) {
            // If all values found
            "[" + location[1] + ":" + location[2] + "] " // Return formatted string.
        } else {
            ""
        }

    /**
     * With no location the tag is the prefix followed by a bare dot, for example "App.".
     */
    private fun getTag(location: Array<String>): String =
        logTag + "." + if (location.size == TAG_LOCATION_SIZE) {
            // If all values found
            location[0]
        } else {
            ""
        }

    private fun d(message: String?, logCrashlytics: Boolean) {
        // The r variants pass logCrashlytics as true, so in release the pieces are still built and
        // sent to crashlytics even though logcat output is off.
        if ((DEBUG_ENABLED || logCrashlytics) && message != null) {
            val location = getLocation()
            // A 4500-character message gives (4499)/2000 = 2, so the pieces are [0,2000),
            // [2000,4000) and [4000,4500). An empty message gives -1/2000 = 0, so one empty piece
            // is logged.
            val size = (message.length - 1) / MAX_LOG_SIZE
            for (i in 0..size) {
                var substring = message.substring(i * MAX_LOG_SIZE, minOf((i + 1) * MAX_LOG_SIZE, message.length))
                substring = getMethod(location) + substring
                val tag: String = getTag(location)
                if (DEBUG_ENABLED) {
                    android.util.Log.d(tag, substring)
                }
                if (logCrashlytics) {
                    sendCrashlyticsLog(tag, substring)
                }
            }
        }
    }

    private fun i(message: String?, logCrashlytics: Boolean) {
        if ((INFO_ENABLED || logCrashlytics) && message != null) {
            val location = getLocation()
            val size = (message.length - 1) / MAX_LOG_SIZE
            for (i in 0..size) {
                var substring = message.substring(i * MAX_LOG_SIZE, minOf((i + 1) * MAX_LOG_SIZE, message.length))
                substring = getMethod(location) + substring
                val tag: String = getTag(location)
                if (INFO_ENABLED) {
                    android.util.Log.i(tag, substring)
                }
                if (logCrashlytics) {
                    sendCrashlyticsLog(tag, substring)
                }
            }
        }
    }

    private fun w(message: String?, logCrashlytics: Boolean) {
        // WARNING_ENABLED is a constant true, so warnings reach logcat in release as well.
        if (WARNING_ENABLED && message != null) {
            val location = getLocation()
            val size = (message.length - 1) / MAX_LOG_SIZE
            for (i in 0..size) {
                var substring = message.substring(i * MAX_LOG_SIZE, minOf((i + 1) * MAX_LOG_SIZE, message.length))
                substring = getMethod(location) + substring
                val tag: String = getTag(location)
                android.util.Log.w(tag, substring)
                if (logCrashlytics) {
                    sendCrashlyticsLog(tag, substring)
                }
            }
        }
    }

    fun d(message: String?) = d(message, false)

    fun dr(message: String?) = d(message, true)

    fun w(message: String?) = w(message, false)

    fun wr(message: String?) = w(message, true)

    fun i(message: String?) = i(message, false)

    fun ir(message: String?) = i(message, true)

    fun e(thr: Throwable?) = e("", thr)

    @JvmOverloads
    fun e(message: String?, thr: Throwable? = null) {
        // An empty or null message falls back to the throwable's message; if that is null too,
        // nothing is logged. This path never reaches crashlytics.
        var msg: String? = message
        if (thr != null) {
            thr.printStackTrace()
            if (msg.isNullOrEmpty()) {
                msg = thr.message
            }
        }
        if (msg != null) {
            val location = getLocation()
            val size = (msg.length - 1) / MAX_LOG_SIZE
            for (i in 0..size) {
                var substring = msg.substring(i * MAX_LOG_SIZE, minOf((i + 1) * MAX_LOG_SIZE, msg.length))
                substring = getMethod(location) + substring
                val tag: String = getTag(location)
                android.util.Log.e(tag, substring)
                android.util.Log.e(
                    getTag(location),
                    android.util.Log.getStackTraceString(thr)
                )
            }
        }
    }

    fun ec(message: String, e: Throwable?) {
        ecInternal(message, e, getLocation())
    }

    fun ec(thr: Throwable?) = ec("", thr)

    fun ec(message: String, thread: Thread, e: Throwable?) {
        // Unless the given thread is itself running inside Log, its stack holds no Log frames, so
        // the location comes back empty.
        ecInternal(message, e, getLocation(thread))
    }

    private fun ecInternal(message: String?, e: Throwable?, location: Array<String>) {
        // Unlike e, this logs even a null message, as the text "null", does not split long text,
        // and then passes the throwable to crashlytics.
        val errMessage: String? = if ((message.isNullOrEmpty()) && e != null)
            e.message
        else message
        android.util.Log.e(getTag(location), getMethod(location) + errMessage)
        if (e != null)
            android.util.Log.e(getTag(location), android.util.Log.getStackTraceString(e))
        handleCriticalError(e)
    }

    private fun handleCriticalError(e: Throwable?) {
        crashlytics?.sendException(e)
    }

    private fun sendCrashlyticsLog(tag: String, msg: String) {
        crashlytics?.sendLog("$tag: $msg")
    }

}
