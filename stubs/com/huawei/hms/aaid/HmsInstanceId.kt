// Stand-in for Huawei Mobile Services' push id (served by no package registry): without HMS on the
// device there is no push token.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {
    fun getToken(): String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
