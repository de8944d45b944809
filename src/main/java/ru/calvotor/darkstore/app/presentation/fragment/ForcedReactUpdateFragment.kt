/*
 * Shows a full-screen Compose notice that asks the user to install a new app build, filled in from
 * an activity-scoped view model. The host creates it through create with a screen-type string,
 * which onCreate passes to the view model before the UI is built. onCreateView wraps the route in
 * DSTheme, and the route collects the view model state and renders it. The close icon swaps in the
 * user shift fragment, and the download button opens the store links from the settings data
 * source.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.*
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSSecondaryButton
import ru.calvotor.darkstore.coreui.compose.component.DSToolbar
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.launchFromCurrentSystem
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable

class ForcedReactUpdateFragment : Fragment() {
    /**
     * These fields are filled in onAttach, and only when the host is MainActivity; under any other
     * host, reading them throws.
     */
    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var shiftMediator: ShiftMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the host activity, so it is shared with other fragments of that
     * activity and outlives this fragment.
     */
    internal val viewModel: ForcedReactUpdateViewModel by activityViewModels { viewModelFactory }

    /**
     * Null when the host does not implement FragmentActivityView, which makes navigateToUserShift
     * do nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        activity as? FragmentActivityView
    }

    @Composable
    fun ForceUpdateReactRoute() {
        // Recomposes on each new state; collection pauses while the lifecycle is below STARTED.
        val screenState = viewModel.state.collectAsStateWithLifecycle().value

        // Asks the view model to unsubscribe from pushes through OneTimeLaunchedEffect, not on
        // every recomposition.
        OneTimeLaunchedEffect {
            viewModel.unsubscribePushes()
        }

        ForceUpdateReactScreen(screenState)
    }

    @Composable
    private fun ForceUpdateReactScreen(screenState: ForcedReactUpdateViewModel.ScreenState) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .noRippleClickable { } // блокируем клики
        ) {
            DSToolbar(
                null,
                trailingIcon = R.drawable.ic_close_32dp,
                callback = ::navigateToUserShift,
            )
            Column(Modifier.align(Alignment.Center).padding(horizontal = 16.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_update_react_84),
                    contentDescription = null,
                    modifier = Modifier
                        .defaultMinSize(minWidth = 84.dp, minHeight = 84.dp)
                        .height(84.dp)
                        .width(84.dp)
                        .align(Alignment.CenterHorizontally),
                )
                Text(
                    modifier = Modifier.padding(top = 40.dp),
                    text = stringResource(R.string.setup_new_react_app),
                    style = DSTheme.typography.headline.boldS32H36,
                    textAlign = TextAlign.Center,
                    color = DSTheme.colors.text_1,
                )
                // The description text comes from the state, so it reflects the screen type that
                // was passed to initScreen.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(screenState.descRes),
                    style = DSTheme.typography.body.regularS22H30,
                    color = DSTheme.colors.text_1,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DSSecondaryButton(
                    true,
                    isPressed,
                    resId = R.string.download_new_react_app,
                    callback = ::updateApp,
                )
            }
        }
    }

    /**
     * Adding without the back stack means Back cannot return to this notice after the shift screen
     * replaces it.
     */
    private fun navigateToUserShift() {
        fragmentActivityView?.addFragment(
            fragment = shiftMediator.userShiftFragment,
            addToBackStack = false,
            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
        )
    }

    /**
     * Does nothing when no forced-update config is stored.
     */
    private fun updateApp() {
        settingsDataSource.forceUpdateConfig?.let {
            launchFromCurrentSystem(requireActivity(), it.storeLinks)
        }
    }

    /**
     * Injection runs before super.onAttach so the fields are ready before onCreate reads viewModel
     * through viewModelFactory.
     */
    override fun onAttach(context: Context) {
        (activity as? MainActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, initScreen is skipped and the view model keeps whatever state it
        // already holds.
        arguments?.getString(SCREEN_TYPE)?.let { forceUpdateReactScreenType ->
            viewModel.initScreen(forceUpdateReactScreenType)
        }
    }

    /**
     * The view is a ComposeView, so the whole screen is built by ForceUpdateReactRoute inside
     * DSTheme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    ForceUpdateReactRoute()
                }
            }
        }
    }

    companion object {
        private const val SCREEN_TYPE = "ForcedReactUpdateScreenType"

        /**
         * The argument is stored under SCREEN_TYPE, the same key onCreate reads; arguments survive
         * recreation, so initScreen runs again with it.
         */
        fun create(argument: String): ForcedReactUpdateFragment {
            return ForcedReactUpdateFragment().apply { arguments = bundleOf(SCREEN_TYPE to argument) }
        }
    }
}
