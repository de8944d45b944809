/*
 * Shows a Compose screen inside a fragment that lists phone numbers, each under its own header,
 * lets the user select one, and offers a button that opens a replacement screen. The host activity
 * injects the factory in onAttach, and both view models are built from it. onCreateView then hosts
 * the content in a ComposeView, which reads state from the screen-scoped view model and hands the
 * activity-scoped shift view model to it once through observeTask. Row taps go to
 * updatePhoneSettings with the row's index. The chevron and the button both act through the host
 * activity: a back press, or adding a full-screen fragment.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.component.DSProgressLoader
import ru.calvotor.darkstore.coreui.compose.component.DSSecondaryButton
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.compose.component.HeaderItem
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.common.utils.mask.PhoneVisualTransformation
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.interfaces.PhoneSettingsFragmentView
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

class PhoneSettingsFragment : Fragment(), PhoneSettingsFragmentView {

    /**
     * Set only in onAttach, and only when the activity implements IShiftFragmentActivity. Both
     * view model delegates read it on first access, so reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity. phoneSettingsViewModel below is scoped to this fragment alone.
     */
    internal val viewModel by activityViewModels<UserShiftViewModel> { viewModelFactory }
    private val phoneSettingsViewModel by viewModels<PhoneSettingsViewModel> { viewModelFactory }

    /**
     * Null when the activity does not implement FragmentActivityView; onPhoneReplacementClicked
     * then does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        activity as? FragmentActivityView
    }

    /**
     * Injection runs before super.onAttach, so the factory is ready before any later lifecycle
     * step can touch the view models.
     */
    override fun onAttach(context: Context) {
        if (activity is IShiftFragmentActivity) {
            val activityPhoneSettings = activity as IShiftFragmentActivity
            activityPhoneSettings.injectPhoneSettingsFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model delegates are first read inside setContent, during composition, when the
        // factory is already injected.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    PhoneSettingsRoute(viewModel, phoneSettingsViewModel)
                }
            }
        }
    }

    @Composable
    fun PhoneSettingsRoute(viewModel: UserShiftViewModel, phoneSettingsViewModel: PhoneSettingsViewModel) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes the screen.
        val state by phoneSettingsViewModel.state.collectAsStateWithLifecycle()

        // Receives the shared shift view model and the fragment's view lifecycle owner, not the
        // fragment's own lifecycle.
        OneTimeLaunchedEffect {
            phoneSettingsViewModel.observeTask(viewModel, viewLifecycleOwner)
        }

        PhoneSettingsScreen(state)
    }

    @Composable
    fun PhoneSettingsScreen(state: PhoneSettingsViewModel.PhoneSettingsState) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .noRippleClickable {
                    // nothing
                }
        ) {
            Column {
                // The back chevron uses an unbounded ripple, so the press effect is not clipped to
                // the icon's bounds; a tap calls close.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, color = DSTheme.colors.text_1)
                        ) {
                            close()
                        },
                    tint = DSTheme.colors.text_3
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    DSHeader(R.string.shift_btn_phone_number)
                }
                Text(
                    modifier = Modifier
                        .width(300.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    text = stringResource(id = R.string.shift_phone_settings_subheader),
                    color = DSTheme.colors.text_1,
                    style = DSTheme.typography.body.regularS18H24,
                )

                // The mask given to PhoneVisualTransformation to format each stored number for
                // display.
                val phoneFormat = "00 000 000-00-00"
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 0.dp)
                ) {
                    // The index drives both the last-row flag and the selection callback. For
                    // example, with three items only index 2 gets isLast = true.
                    itemsIndexed(
                        items = state.items,
                    ) { index, item ->
                        val lastItem = index == state.items.size - 1
                        // filter returns TransformedText; .text.text takes its plain String and
                        // drops the offset mapping, which is only needed for editable fields.
                        HeaderItem(
                            headerText = stringResource(id = item.headerRes),
                            text = PhoneVisualTransformation(phoneFormat).filter(
                                AnnotatedString(item.phoneNumber)
                            ).text.text,
                            isLast = lastItem,
                            isSelected = item.isSelected,
                            callback = { phoneSettingsViewModel.updatePhoneSettings(index) }
                        )
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The enabled flag and label resource both come from state, so the view model
                    // decides when the button can be used and what it says.
                    DSSecondaryButton(
                        isEnabled = state.isBtnEnabled,
                        isPressed = isPressed,
                        resId = state.resId,
                        callback = {
                            onPhoneReplacementClicked()
                        }
                    )
                }
            }
            // Drawn after the Column inside the same Box, so the loader sits on top of the content
            // while visible.
            if (state.isProgressVisible) {
                DSProgressLoader()
            }
        }
    }

    /**
     * Added to the back stack, so pressing back returns to this screen. The tag is the class's
     * simple name.
     */
    override fun onPhoneReplacementClicked() {
        fragmentActivityView?.addFullScreenFragment(
            fragment = PhoneReplacementFragment.create(),
            tag = PhoneReplacementFragment::class.java.simpleName,
            addToBackStack = true,
            animation = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    /**
     * Delegates to the activity's back handling. If the fragment is detached, activity is null and
     * nothing happens.
     */
    override fun close() {
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Takes no arguments. All data reaches the screen through the injected view models, not
         * fragment arguments.
         */
        fun create() = PhoneSettingsFragment()
    }
}
