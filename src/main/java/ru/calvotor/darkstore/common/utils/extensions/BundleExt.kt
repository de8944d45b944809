/*
 * Typed readers for Bundle and Intent extras that pick the API by platform level: the
 * class-checked getters on newer levels, or the deprecated untyped getters followed by a safe
 * cast.
 */
package ru.calvotor.darkstore.common.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import ru.calvotor.darkstore.common.utils.CommonUtils

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (CommonUtils.isPreAndroidTiramisu()) {
        // A stored value of another type becomes null through as? rather than throwing.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    } else {
        getParcelable(key, T::class.java)
    }
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (CommonUtils.isPreAndroidTiramisu()) {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    } else {
        getSerializable(key, T::class.java)
    }
}


inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(key) as? T
}
