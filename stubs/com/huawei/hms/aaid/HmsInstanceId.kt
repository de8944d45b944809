// Stand-in for Huawei Mobile Services' push id (served by no package registry): the token HMS has issued to this
// device, which a run sets as HMS would; null (the start): no HMS on the device, no push token.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {
    fun getToken(): String? = issuedToken

    companion object {
        /** The token HMS issued to this device, or null. */
        @JvmStatic
        var issuedToken: String? = null

        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
