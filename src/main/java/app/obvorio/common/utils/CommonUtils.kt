/*
 * Stateless helpers for build-type and Android-version checks, Google Play services and
 * installed-package queries, clipboard copies, lifecycle guards before touching UI, and showing or
 * hiding the soft keyboard.
 */
package app.obvorio.common.utils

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
    fun isReleaseBuildType(buildType: String): Boolean {
        // Exact, case-sensitive comparison: for example, "Release" returns false.
        return "release" == buildType
    }

    fun isDebugBuildType(buildType: String): Boolean {
        return "debug" == buildType
    }

    /**
     * True only below API 23, the level of Build.VERSION_CODES.M; N is API 24 and P is API 28.
     */
    fun isPreAndroidM(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    fun isPreAndroidN(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
    }

    fun isPreAndroidP(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        // Any status other than SUCCESS counts as unavailable, even one the user could resolve,
        // such as an outdated Play services version.
        return ConnectionResult.SUCCESS == googleAPI.isGooglePlayServicesAvailable(context)
    }

    fun isAppAvailable(appContext: Context, appName: String): Boolean {
        val pm = appContext.packageManager

        // getPackageInfo throws NameNotFoundException when the package is not installed; that case
        // is logged and reported as false.
        return try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(e)
            false
        }
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun isUiSafe(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    fun isUiSafe(fragment: Fragment?): Boolean {
        // The isAdded check runs first, and requireActivity comes last, because requireActivity
        // throws when the fragment has no host activity.
        return fragment != null && fragment.isAdded && fragment.lifecycleActivity != null && !fragment.requireActivity().isFinishing
    }

    fun showKeyboard(context: Context?, editText: EditText?) {
        if (editText == null || context == null) {
            return
        }

        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        // Moves the cursor past the last character: for "abc" the selection moves to index 3.
        if (editText.text.toString().isNotEmpty()) {
            editText.setSelection(editText.text.toString().length)
        }
    }

    fun hideKeyboard(context: Context?, focusedView: View?) {
        if (context == null) {
            return
        }

        // Focus is cleared whenever a view is given. Without a view there is no window token, so
        // the keyboard is left as it is.
        focusedView?.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }
}
