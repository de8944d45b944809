package ru.calvotor.darkstore.app.utils

import android.net.ConnectivityManager
import javax.inject.Inject

/**
 * The app's wrapper of the system ConnectivityManager, bound in AppModule. Nothing in the program
 * reads it yet, so it holds the system service and nothing more.
 */
class CustomConnectivityManager @Inject constructor(
    private val connectivityManager: ConnectivityManager
)
