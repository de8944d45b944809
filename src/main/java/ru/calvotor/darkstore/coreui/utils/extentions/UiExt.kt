/*
 * Gathers Activity and Context helpers for theme attribute lookup, comma-decimal price text,
 * status bar tinting, opening store pages, support and share chats, and guarded snackbars. The
 * three attribute readers share one pattern: resolve a single attribute against the current theme,
 * throw a NotFoundException naming it when absent, read the value, then recycle the typed array.
 * Store opening tries the app store scheme first and falls back to the web page, and the support
 * launchers copy the message to the clipboard and show a toast before opening a chat.
 */
package ru.calvotor.darkstore.coreui.utils.extentions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IntegerRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import org.brarotro.mobile.messaging.chat.InAppChat

import ru.calvotor.darkstore.common.data.ForceUpdateConfig
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.PlatformUtil
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.utils.UiUtils

/**
 * Returns the resource id the theme assigns to the attribute, or 0 when the value is not a
 * reference; throws when the theme leaves the attribute undefined.
 */
@IntegerRes
fun Context.getResIdByAttr(@AttrRes colorAttr: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(colorAttr))
    if (!array.hasValue(0)) {
        val resName = resources.getResourceName(colorAttr)
        throw Resources.NotFoundException(getResourceExceptionMessage(resName))
    }

    @IntegerRes
    val result = array.getResourceId(0, 0)
    array.recycle()
    return result
}

/**
 * Reads the attribute as a color int; a missing attribute throws rather than yielding the 0
 * default.
 */
@ColorInt
fun Context.getColorByAttr(@AttrRes colorAttr: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(colorAttr))
    if (!array.hasValue(0)) {
        val resName = resources.getResourceName(colorAttr)
        throw Resources.NotFoundException(getResourceExceptionMessage(resName))
    }

    @ColorInt
    val result = array.getColor(0, 0)
    array.recycle()
    return result
}

/**
 * Same lookup as the color reader, but keeps state-dependent colors by returning the whole list.
 */
fun Context.getColorStateListByAttr(@AttrRes colorAttr: Int): ColorStateList? {
    val array = obtainStyledAttributes(intArrayOf(colorAttr))
    if (!array.hasValue(0)) {
        val resName = resources.getResourceName(colorAttr)
        throw Resources.NotFoundException(getResourceExceptionMessage(resName))
    }
    val result = array.getColorStateList(0)
    array.recycle()
    return result
}

// The same three, called with the context as first argument.
@JvmName("getResIdByAttrOf")
fun getResIdByAttr(context: Context, @AttrRes colorAttr: Int): Int = context.getResIdByAttr(colorAttr)

@JvmName("getColorByAttrOf")
@ColorInt
fun getColorByAttr(context: Context, @AttrRes colorAttr: Int): Int = context.getColorByAttr(colorAttr)

/**
 * Unlike the extension, this declares a non-null result and fails with a null pointer error if the
 * attribute yields no list.
 */
@JvmName("getColorStateListByAttrOf")
fun getColorStateListByAttr(context: Context, @AttrRes colorAttr: Int): ColorStateList =
    context.getColorStateListByAttr(colorAttr)!!

/**
 * Resolves through references to the final value and returns its raw data, without the
 * defined-attribute check and exception of the readers above.
 */
fun Context.getRefColorByAttr(@AttrRes colorAttr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(colorAttr, value, true)
    return value.data
}

private fun getResourceExceptionMessage(resName: Any): String =
    "Resource with name $resName is not defined"

/**
 * Casts the application, so it throws ClassCastException if the app object is not a DiApp.
 */
val Activity.app: DiApp
    get() = application as DiApp

/**
 * Trailing zeros are stripped first, so 1.2300 becomes "1.23" and gives 2, and 100 stays "100" in
 * plain form and gives 0.
 */
fun BigDecimal.getNumberOfDecimalPlaces(): Int {
    val bigDecimalStr = this.stripTrailingZeros().toPlainString()
    val pos = bigDecimalStr.indexOf(".")
    return if (pos < 0) 0 else bigDecimalStr.length - pos - 1
}

/**
 * With any fraction, two decimals are forced: 12.5 scales to 12.50 and prints "12,50", while 0.005
 * rounds HALF_UP to "0,01". Whole values such as 12.00 strip to 12 and take the optional-digit
 * pattern, printing "12". Dots are replaced after formatting, so the output uses commas either
 * way.
 */
fun BigDecimal.getFormattedDecimal(): String {
    val formatter: DecimalFormat = if (getNumberOfDecimalPlaces() > 0) {
        DecimalFormat("##0.00")
    } else {
        DecimalFormat("##.##")
    }

    return formatter.format(setScale(2, RoundingMode.HALF_UP)).replace(".", ",")
}

/**
 * Tints the status bar with a theme color; any failure, including an undefined attribute, is only
 * logged.
 */
fun FragmentActivity.changeBackgroundProductRecord(attrId: Int) {
    try {
        val window = window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = window.context.getColorByAttr(attrId)
    } catch (ex: Exception) {
        Log.e(ex.message)
    }
}

/**
 * A null activity makes both attempts no-ops.
 */
fun googlePlayLaunch(activity: Activity?, packageName: String?) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    )
    try {
        // Opens the store app directly; returning here skips the web fallback.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        return
    } catch (ex: ActivityNotFoundException) {
        Log.e(ex.message)
    }
    // No store app handles the market link, fall back to the web page
    activity?.startActivity(intent)
}

/**
 * EMUI devices get their own store link, every other device gets the Play link.
 */
fun launchFromCurrentSystem(activity: Activity?, links: ForceUpdateConfig.StoreLinks) {
    if (PlatformUtil.isEMUI()) {
        huaweiLaunch(activity, links.huaweiGallery)
    } else {
        googlePlayLaunch(activity, links.googlePlay)
    }
}

/**
 * No web fallback here: if nothing handles the appmarket scheme, the error is only logged.
 */
private fun huaweiLaunch(activity: Activity?, packageName: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageName"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        Log.e(ex.message)
    }
}

fun Activity.launchBraroTroSupportChat() {
    try {
        InAppChat.getInstance(this).inAppChatScreen().show()
    } catch (e: Exception) {
        Log.ec(e)
    }
}

fun Activity.launchTelegramSupportBot(mainMessageText: String?) {
    try {
        val intentTelegram = Intent(Intent.ACTION_VIEW)
        intentTelegram.type = "text/plain"
        intentTelegram.putExtra(Intent.EXTRA_TEXT, mainMessageText)
        intentTelegram.data = Uri.parse("http://telegram.me/ExampleSupportBot")

        // Pins the intent to the messenger when installed; otherwise any handler of the link, such
        // as a browser, may open it.
        if (CommonUtils.isAppAvailable(this, "org.telegram.messenger")) {
            intentTelegram.setPackage("org.telegram.messenger")
        }
        startActivity(intentTelegram)
    } catch (e: Exception) {
        Log.ec(e)
    }
}

/**
 * The text is copied and announced only when non-empty, so the user can paste it into the chat.
 */
fun Activity.launchSupportChatActivity(mainMessageText: String?, useBraroTro: Boolean) {
    if (!mainMessageText.isNullOrEmpty()) {
        CommonUtils.copyToClipboard(this, mainMessageText)
        Toast.makeText(this, R.string.msg_error_support_copied_toast, Toast.LENGTH_SHORT).show()
    }

    // The in-app chat needs both the flag and Play services; otherwise the messenger bot is opened
    // with the text.
    if (useBraroTro && CommonUtils.isGooglePlayServicesAvailable(this)) {
        launchBraroTroSupportChat()
    } else {
        launchTelegramSupportBot(mainMessageText)
    }
}

/**
 * The text is URL-encoded, and null becomes an empty query value.
 */
fun Activity.launchWhatsappActivity(mainMessageText: String?) {
    val url = "whatsapp://send?text=${Uri.encode(mainMessageText.orEmpty())}"

    // Copies and toasts unconditionally, even for null or empty text.
    CommonUtils.copyToClipboard(this, mainMessageText)
    Toast.makeText(this, R.string.msg_error_support_copied_toast, Toast.LENGTH_SHORT).show()

    if (CommonUtils.isAppAvailable(this, "com.whatsapp")) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.whatsapp")
        startActivity(intent)
    } else {
        // Without the app installed, its store page opens instead.
        googlePlayLaunch(this, "com.whatsapp")
    }
}

fun Activity.openShareMessageActivity(mainMessageText: String?) {
    CommonUtils.copyToClipboard(this, mainMessageText)
    Toast.makeText(
        this,
        R.string.msg_error_support_copied_toast,
        Toast.LENGTH_SHORT
    ).show()
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, mainMessageText)
    intent.type = "text/plain"
    // The chooser lets the user pick any app that accepts plain text.
    startActivity(Intent.createChooser(intent, getString(R.string.order_info_interact_support)))
}

fun Activity?.showSnackbar(
    text: String,
    actionText: String? = null,
    actionListener: View.OnClickListener? = null,
    duration: Int = 0,
    interactButtonId: Int? = null,
    bottomButtonId: Int? = null,
) {
    // Does nothing for a null receiver or when the UI check fails, so callers may pass a possibly
    // gone activity.
    if (this == null || !CommonUtils.isUiSafe(this))
        return
    UiUtils.showSnackbar(
        this,
        text,
        actionText,
        actionListener,
        duration,
        interactButtonId,
        bottomButtonId
    )
}

fun Fragment.showSnackbar(
    text: String,
    actionText: String? = null,
    actionListener: View.OnClickListener? = null,
    duration: Int = 0,
    interactButtonId: Int? = null,
    bottomButtonId: Int? = null
) {
    // Same guard for fragments, which cannot be null here.
    if (!CommonUtils.isUiSafe(this))
        return
    UiUtils.showSnackbar(
        this,
        text,
        actionText,
        actionListener,
        duration,
        interactButtonId,
        bottomButtonId
    )
}
