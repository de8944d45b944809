/*
 * Shows an empty-list screen built in Compose: a full-size themed box holds a toolbar view,
 * embedded through AndroidView, and a placeholder with an image and a message drawn over it. The
 * toolbar's close button asks the host activity to open UserShiftFragment. This works only when
 * the host implements FragmentActivityView; with any other host the click does nothing. Instances
 * are obtained through create().
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.coreui.compose.component.DSEmptyListPlaceholder
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment

internal class EmptyFragment: Fragment() {

    /**
     * Resolved on first read and then cached. It is null when the host does not implement the
     * interface. It is read only inside the close-button lambda, which runs after the fragment is
     * attached, so the activity is available by then.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (activity is FragmentActivityView) {
            activity as? FragmentActivityView
        } else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DSTheme.colors.backgroundList)
                    ) {
                        // The factory builds the toolbar view once, when it enters the
                        // composition. Its background and close button are therefore set up once
                        // and not on each recomposition.
                        AndroidView(
                            factory = { context ->
                                HiveToolbarView(context).apply {
                                    setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
                                    // The close button is shown. Its click pushes
                                    // UserShiftFragment onto the back stack with the horizontal
                                    // animation, so pressing back returns to this screen.
                                    setCloseBtn(isVisible = true, 1, {
                                        fragmentActivityView?.addFragment(
                                            UserShiftFragment.create(),
                                            addToBackStack = true,
                                            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL)
                                    })
                                }
                            },
                            modifier = Modifier
                        )
                        // Box stacks its children at the same origin. The 54.dp top padding moves
                        // the placeholder down so it is not drawn under the toolbar.
                        DSEmptyListPlaceholder(
                            modifier = Modifier
                                .padding(top = 54.dp)
                                .background(DSTheme.colors.backgroundList),
                            imgRes = R.drawable.ic_empty_list_cat,
                            strResId = R.string.order_empty_list
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun create() : EmptyFragment {
            return EmptyFragment()
        }
    }
}
