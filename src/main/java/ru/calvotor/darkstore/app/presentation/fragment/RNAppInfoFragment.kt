/*
 * Shows the React Native app information screen in Compose and routes its two actions. The screen
 * type string given to create travels in the arguments bundle to onCreate, which passes it to the
 * activity-scoped view model. The screen then renders the title and description resources of the
 * state it collects. Dependencies come from MainActivity's component in onAttach, before the view
 * model is first used.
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
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coreui.compose.component.DSSecondaryButton
import ru.calvotor.darkstore.coreui.compose.component.DSToolbar
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.launchFromCurrentSystem
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable

/**
 * The one-time information window about the new React Native app, shown by MainActivity once the
 * shift is open (RNAppActive for couriers, RnTrActive for the TR roles and admins). Unlike
 * ForcedReactUpdateFragment it does not block the work: the close icon marks the window as shown
 * and opens the main menu; the button opens the new app's store page.
 */
class RNAppInfoFragment : Fragment() {
    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var shiftMediator: ShiftMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance and its
     * state. viewModelFactory is read only on first access, after onAttach has injected it.
     */
    internal val viewModel: RNAppInfoViewModel by activityViewModels { viewModelFactory }

    /**
     * Null when the host activity does not implement FragmentActivityView; then close only records
     * the window as shown and swaps no fragment. Lazy, so the cast happens on first use.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        activity as? FragmentActivityView
    }

    @Composable
    fun RNAppInfoRoute() {
        // Collected with the lifecycle, so collection pauses while the lifecycle is below STARTED,
        // and the screen recomposes with each new state.
        val screenState = viewModel.state.collectAsStateWithLifecycle().value
        RNAppInfoScreen(screenState)
    }

    @Composable
    private fun RNAppInfoScreen(screenState: RNAppInfoViewModel.ScreenState) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Full-size background with an empty click handler, so taps on empty space are consumed
        // without a ripple and do nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .noRippleClickable { }
        ) {
            // No title, only the trailing close icon, which calls close.
            DSToolbar(
                null,
                trailingIcon = R.drawable.ic_close_32dp,
                callback = ::close,
            )
            Column(Modifier.align(Alignment.Center).padding(horizontal = 16.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_update_react_84),
                    contentDescription = null,
                    modifier = Modifier
                        .height(84.dp)
                        .width(84.dp)
                        .align(Alignment.CenterHorizontally),
                )
                // Title and description come from resource ids held in the view model's state, so
                // the screen type decides which texts appear.
                Text(
                    modifier = Modifier.padding(top = 40.dp),
                    text = stringResource(screenState.titleRes),
                    style = DSTheme.typography.headline.boldS32H36,
                    textAlign = TextAlign.Center,
                    color = DSTheme.colors.text_1,
                )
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

    private fun close() {
        // The window is marked as shown before the fragment is replaced, so the flag is recorded
        // even when there is no host able to swap fragments.
        viewModel.setRNWindowShown()
        fragmentActivityView?.replaceFragment(
            MainActivityFragment.create(),
            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
        )
    }

    private fun updateApp() {
        // Does nothing when no force-update config is stored; otherwise its store links go to
        // launchFromCurrentSystem with the host activity, which must still be attached.
        settingsDataSource.forceUpdateConfig?.let {
            launchFromCurrentSystem(requireActivity(), it.storeLinks)
        }
    }

    /**
     * Injection runs before super.onAttach, and so before any injected field or the view model is
     * touched. Outside MainActivity, or without its component, nothing is injected and the first
     * read of a lateinit field throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        (activity as? MainActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, initScreen is not called and the view model keeps whatever state it
        // already had. This also runs on re-creation, because the arguments bundle is kept.
        arguments?.getString(SCREEN_TYPE)?.let { viewModel.initScreen(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is a ComposeView whose content is wrapped in DSTheme, so the DSTheme colors and
        // typography the screen reads resolve.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    RNAppInfoRoute()
                }
            }
        }
    }

    companion object {
        /**
         * Key for the screen type in the arguments bundle, used by both create and onCreate.
         */
        private const val SCREEN_TYPE = "RNAppInfoScreenType"

        /**
         * Puts the screen type in the arguments, which the framework keeps when it re-creates the
         * fragment, unlike a constructor argument.
         */
        fun create(argument: String): RNAppInfoFragment {
            return RNAppInfoFragment().apply { arguments = bundleOf(SCREEN_TYPE to argument) }
        }
    }
}
