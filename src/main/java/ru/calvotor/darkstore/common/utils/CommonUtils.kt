/*
 * Stateless helpers for Android activity and fragment lifecycle guards, soft-keyboard and
 * clipboard handling, build-type and SDK-level checks, and Play Services and installed-package
 * probes. Each call fetches any system service it needs from the Context passed in, and nothing is
 * kept between calls.
 */
package ru.calvotor.darkstore.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object CommonUtils {

    /**
     * Validate if activity is ui safe
     *
     * @param activity activity instance
     * @return {@code true} if activity not destroyed, {@code false} otherwise
     */
    fun isUiSafe(activity: Activity?): Boolean {
        // Returns false when the activity is null, finishing or destroyed; all three checks must
        // pass.
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Validate if fragment is ui safe
     *
     * @param fragment fragment instance
     * @return {@code true} if fragment not detached & activity not finishing, {@code false} otherwise
     */
    fun isUiSafe(fragment: Fragment?): Boolean {
        // fragment.activity is checked for null before requireActivity, so requireActivity cannot
        // throw here; a finishing host activity also yields false.
        return fragment != null && fragment.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing
    }
    
    /**
     * Show keyboard for EditText & request focus
     */
    fun showKeyboard(context: Context?, text: EditText?) {
        if (text != null && context != null) {
            text.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
            // Moves the cursor to the end of existing text so typing appends; skipped when the
            // text is empty.
            if (text.text.toString().isNotEmpty()) text.setSelection(text.text.toString().length)
        }
    }

    /**
     * Hide keyboard (if present) & clear focus
     */
    fun hideKeyboard(context: Context?, view: View?) {
        // A null context returns without touching focus; a null view still reaches
        // hideSoftInputFromWindow, with a null token.
        context ?: return

        view?.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun isDebugBuildType(buildType: String): Boolean {
        // Exact, case-sensitive match, so "Debug" returns false.
        return "debug" == buildType
    }

    fun isReleaseBuildType(buildType: String): Boolean {
        return "release" == buildType
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS counts as unavailable, including statuses the user could
        // resolve by updating.
        return status == ConnectionResult.SUCCESS
    }

    fun isAndroidOreoAndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isPreAndroidP(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }

    fun isPreAndroid10(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    fun isPreAndroid11(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }

    fun isPreAndroid12(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    fun isPreAndroidTiramisu(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    }

    fun isAppAvailable(appContext: Context, appName: String): Boolean {
        val pm: PackageManager = appContext.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is logged and mapped to false, while other exceptions propagate.
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(e)
            false
        }
    }
}
