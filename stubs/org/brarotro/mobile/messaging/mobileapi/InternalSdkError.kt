// Stand-in for the org.brarotro mobile messaging SDK's error type (served by no package registry).
package org.brarotro.mobile.messaging.mobileapi

data class InternalSdkError(val code: String, val message: String)
