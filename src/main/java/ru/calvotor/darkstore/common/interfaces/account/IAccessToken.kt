/*
 * Parcelable token contract: token strings, lifetime, expiry date, and authorization and expiry
 * flags.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

import java.util.Date

interface IAccessToken : Parcelable {
    val accessToken: String?
    val refreshToken: String?
    val tokenType: String?
    val expiresIn: Long
    val expiredDate: Date
    val isAuthorized: Boolean
    val isExpired: Boolean
}
