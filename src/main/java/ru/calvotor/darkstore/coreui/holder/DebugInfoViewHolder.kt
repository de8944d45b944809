/*
 * Shows debug information: an application version and two base URLs. Each URL row becomes visible
 * only once it receives a non-empty value.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ru.calvotor.darkstore.core_ui.databinding.FieldDebugInfoBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

public class DebugInfoViewHolder(
    private val binding: FieldDebugInfoBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    public val rootView: ViewGroup by lazy { binding.root }
    public val context: Context by lazy { binding.root.context }
    private val appVersion: TextView by lazy { binding.version }
    private val darkStoreBaseUrl: TextView by lazy { binding.darkStoreBaseUrl }
    private val dmsMobileBaseUrl: TextView by lazy { binding.dmsMobileBaseUrl }

    /**
     * The version can be read back at any time, and the getter returns whatever text the view
     * currently holds.
     */
    public var version: String
        get() = appVersion.text.toString()
        set(value) {
            appVersion.text = value
        }

    public val baseUrlDarkStore
        get() = darkStoreBaseUrl.text.toString()

    /**
     * A null or empty value changes nothing, so an earlier URL stays shown. No path here hides the
     * row again once it has been shown.
     */
    public fun setBaseUrlDarkStore(value: String?) {
        if (!value.isNullOrEmpty()) {
            darkStoreBaseUrl.text = value
            darkStoreBaseUrl.visibility = View.VISIBLE
        }
    }

    /**
     * Like baseUrlDarkStore, this returns the current view text even when the row has never been
     * made visible.
     */
    public val baseUrlDmsMobile
        get() = dmsMobileBaseUrl.text.toString()

    public fun setBaseUrlDmsMobile(value: String?) {
        if (!value.isNullOrEmpty()) {
            dmsMobileBaseUrl.text = value
            dmsMobileBaseUrl.visibility = View.VISIBLE
        }
    }
}
