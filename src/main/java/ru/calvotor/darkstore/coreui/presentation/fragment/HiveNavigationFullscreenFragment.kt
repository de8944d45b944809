/*
 * Open base dialog fragment with full-screen style and window animation; the style is set in
 * onCreate, and the animation is set once the window exists.
 */
package ru.calvotor.darkstore.coreui.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.calvotor.darkstore.core_ui.R

@Suppress("DEPRECATION")
open class HiveNavigationFullscreenFragment : DialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is built, so it runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }
}
