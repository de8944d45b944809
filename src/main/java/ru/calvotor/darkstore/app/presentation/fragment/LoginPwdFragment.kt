/*
 * Shows a login screen in Compose inside a fragment, where the user types a phone number and, when
 * the state asks for it, an app password. LoginRoute connects LoginViewModel to the UI. It
 * collects the UI state, passes the fragment arguments to the model once, handles one-off output
 * events (errors, links, moving to the code screen) and focuses the phone field on each resume.
 * LoginScreen draws that state and forwards every user input to the view model. The factory is
 * injected in onAttach and must be set before onCreateView first reads viewModel.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.brarotro.mobile.messaging.view.WebViewActivity

import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity
import ru.calvotor.darkstore.app.presentation.compose.PolicyClickableText
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel.LoginState
import ru.calvotor.darkstore.common.data.IConfirmationCode
import ru.calvotor.darkstore.common.utils.extensions.OnLifecycleEvent
import ru.calvotor.darkstore.common.utils.mask.PhoneVisualTransformation
import ru.calvotor.darkstore.coreui.compose.ContextLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSButtonText
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.component.DSTextField
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.compose.theme.DSTypography
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar

class LoginPwdFragment : Fragment() {

    /**
     * Filled in onAttach from the LoginActivity component. If the host is not a LoginActivity it
     * stays unset, and reading viewModel then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and kept for the fragment's lifetime, so the same instance
     * survives recreation of the Compose view.
     */
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Resolved once, on first use, to the host activity when it implements FragmentActivityView,
     * otherwise null. With null, goToConfirmationCodeScreen does nothing because of the safe call.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (activity is FragmentActivityView) activity as? FragmentActivityView else null
    }

    /**
     * Holds the effects and subscriptions, and leaves all drawing to LoginScreen. Reading uiState
     * through the delegate makes this composable recompose whenever the view model emits a new
     * LoginState.
     */
    @Composable
    private fun LoginRoute(model: LoginViewModel) {
        // Collection runs only while the lifecycle is at least STARTED, so state arriving in the
        // background is picked up on return.
        val uiState: LoginState by model.observeUIState().collectAsStateWithLifecycle()
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }

        // The block reads the arguments written by create(). A missing value comes back as null,
        // and orEmpty turns a null mobile into "".
        OneTimeLaunchedEffect {
            val mobile = arguments?.getString(EXTRAS_MOBILE).orEmpty()
            val password = arguments?.getString(EXTRAS_PASSWORD)
            // Skips init when there is nothing to seed. For example, create() with both defaults
            // gives mobile "" and password null, so init is not called. create("9001234567") calls
            // init with that number and a null password.
            if (mobile.isNotEmpty() || password != null) {
                model.init(mobile, password)
            }
        }

        // Output events are handled as side effects rather than as state, so an error snackbar or
        // a navigation happens once per emission and not on every recomposition. collectLatest
        // cancels handling of an earlier event if a new one arrives while it is still running.
        ContextLaunchedEffect {
            model.observeOutputState().collectLatest { event ->
                when (event) {
                    is LoginState.LoginScreenEvents.ErrorEvent -> showError(event.message)
                    is LoginState.LoginScreenEvents.OpenLink -> openLink(event.link)
                    is LoginState.LoginScreenEvents.OpenLoginCode ->
                        goToConfirmationCodeScreen(event.mobile, event.data)
                }
            }
        }

        // Runs on every ON_RESUME, including the return from the code screen, so the phone field
        // gets focus each time the screen comes back.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The scope belongs to this composition, so a pending delayed focus request is
                // cancelled if LoginRoute leaves the composition. Focus is requested
                // SHOW_KEYBOARD_DELAY_MS (150 ms) after resume.
                coroutineScope.launch {
                    delay(SHOW_KEYBOARD_DELAY_MS)
                    focusRequester.requestFocus()
                }
            }
        }

        LoginScreen(uiState, focusManager, focusRequester)
    }

    /**
     * Is stateless apart from the scroll state. Callbacks go to the fragment's viewModel property,
     * which is the same instance LoginRoute receives through onCreateView.
     */
    @Composable
    private fun LoginScreen(
        state: LoginState,
        focusManager: FocusManager,
        focusRequester: FocusRequester
    ) {
        // The empty click handler on the full-size background makes taps on bare areas land on
        // this box and do nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DSTheme.colors.background)
                .noRippleClickable {},

            contentAlignment = Alignment.TopStart
        ) {
            Column {

                // The header sits at the start and the toggle label at the end, with the weighted
                // Spacer taking all remaining width between them.
                Row(modifier = Modifier.fillMaxWidth()) {

                    DSHeader(R.string.login_title)

                    Spacer(
                        Modifier
                            .weight(1f)
                    )

                    // Toggle Button
                    Text(
                        text = stringResource(id = state.toggleText),
                        color = DSTheme.colors.text_2,
                        style = DSTheme.typography.body.regularS18H24,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                            .clickable {
                                // The label comes from state.toggleText, so the text changes with
                                // whatever LoginState the view model emits after toggleLogin.
                                viewModel.toggleLogin()
                            }
                    )
                }

                // Takes all height left between the header row and the bottom button, which keeps
                // the button pinned at the bottom while the fields scroll.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(56.dp))

                    BoxWithConstraints(content = ComposableSingletonsLoginPwdFragment.`lambda-1`)

                    // The phone field carries the focusRequester, so this is the field focused
                    // after each resume. Its IME action is Next when the password field below is
                    // shown and Done otherwise. Without keyboardActions, Next relies on Compose's
                    // default focus move. The mask has ten digit positions.
                    DSTextField(
                        value = state.mobile,
                        onValueChange = { viewModel.updatePhone(it) },
                        isError = state.mobileError != null,
                        supportingText = state.mobileError?.let { stringResource(id = it) } ?: "",
                        visualTransformation = PhoneVisualTransformation("000 000-00-00"),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (state.isPasswordVisible) ImeAction.Next else ImeAction.Done
                        ),
                        style = DSTheme.typography.body.regularS22H26,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .focusRequester(focusRequester),
                        shortPaddingValues = PaddingValues(start = 32.dp, top = 6.dp, end = 0.dp, bottom = 12.dp),
                    )

                    // The password field is composed only while state.isPasswordVisible is true.
                    // When it is hidden, its text and error stay in the view model and are simply
                    // not shown.
                    if (state.isPasswordVisible) {
                        Spacer(modifier = Modifier.height(32.dp))
                        // App Password Field
                        DSTextField(
                            value = state.password,
                            onValueChange = { viewModel.updatePassword(it) },
                            isError = state.passwordError != null,
                            supportingText = state.passwordError?.let { stringResource(id = it) } ?: "",
                            label = { Text(text = stringResource(id = R.string.login_pwd_apppasswd_title)) },
                            visualTransformation = if (state.isPasswordTextVisible) {
                                // No transformation shows the typed password as plain text.
                                // Otherwise each character is masked by
                                // PasswordVisualTransformation.
                                VisualTransformation.None
                            } else {
                                PasswordVisualTransformation()
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { focusManager.clearFocus() }
                            ),
                            style = DSTheme.typography.body.regularS22H26,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            trailingIcon = {
                                IconButton(
                                    onClick = { viewModel.togglePasswordVisible() }
                                ) {
                                    // The icon and its description both follow
                                    // isPasswordTextVisible. While the text is visible, the
                                    // open-eye icon and the "hide" description are shown, because
                                    // tapping will hide it.
                                    val icon =
                                        if (state.isPasswordTextVisible) {
                                            Icons.Outlined.Visibility
                                        } else {
                                            Icons.Outlined.VisibilityOff
                                        }
                                    val description =
                                        if (state.isPasswordTextVisible) {
                                            stringResource(id = R.string.login_pwd_hide_password)
                                        } else {
                                            stringResource(id = R.string.login_pwd_show_password)
                                        }
                                    // The tint follows the system dark mode setting, not a DSTheme
                                    // value, so white and black are chosen directly from
                                    // isSystemInDarkTheme.
                                    Icon(imageVector = icon, contentDescription = description,
                                        tint = if (isSystemInDarkTheme()) {
                                            DSTheme.colors.colorWhite
                                        } else {
                                            DSTheme.colors.colorBlack
                                        }
                                    )
                                }
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    // Links tapped in the policy text go to viewModel.openLink. They come back as
                    // OpenLink events handled in LoginRoute.
                    PolicyClickableText(
                        callback = { viewModel.openLink(it) }
                    )

                    // Environment TextField for release builds
                    if (state.isReleaseBuild) {
                        Spacer(modifier = Modifier.height(32.dp))
                        // Shown only while state.isReleaseBuild is true. Edits go to
                        // updateEnvironment, and nothing is stored until the button below calls
                        // saveEnvironment.
                        DSTextField(
                            value = state.environment,
                            onValueChange = { viewModel.updateEnvironment(it) },
                            style = TextStyle(
                                fontFamily = FontFamily(DSTypography.DSFonts.robotoRegular),
                                fontWeight = FontWeight.W300,
                                fontSize = 14.sp,
                                lineHeight = 22.sp
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        )

                        // Save Environment Button
                        Button(
                            onClick = { viewModel.saveEnvironment() },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = DSTheme.colors.primary,
                                contentColor = DSTheme.colors.colorWhite
                            ),
                            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)
                        ) {
                            // This label is a literal rather than a string resource, so it is not
                            // localised.
                            Text(text = "Save Environment")
                        }
                    }

                    Spacer(
                        Modifier
                            .weight(1f)
                    )
                }

                // Clearing focus first closes the keyboard and ends editing before the view model
                // acts. The enabled, loading and label values all come from LoginState.
                DSButtonText(
                    btnTextRes = state.furtherBtnTextRes,
                    isEnabled = state.isEnabled,
                    isLoading = state.isLoading,
                    callback = {
                        focusManager.clearFocus()
                        viewModel.applyButtonClicked()
                    }
                )
            }
        }
    }

    /**
     * Added to the back stack, so Back returns to this login screen with its view model intact.
     */
    private fun goToConfirmationCodeScreen(mobile: String, data: IConfirmationCode) {
        fragmentActivityView?.replaceFragment(
            LoginCodeFragment.create(mobile, data),
            addToBackStack = true,
            animation = HiveFragmentActivity.AnimationVariant.HORIZONTAL
        )
    }

    /**
     * Opens the link in WebViewActivity, passing the URL under the extra key ib_webview_url.
     */
    private fun openLink(link: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("ib_webview_url", link)
        startActivity(intent)
    }

    /**
     * Needs an attached activity. When activity is null, no snackbar is shown.
     */
    private fun showError(message: String) {
        activity?.showSnackbar(
            text = message,
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before onCreateView can
     * touch viewModel.
     */
    override fun onAttach(context: Context) {
        if (activity is LoginActivity)
            (activity as? LoginActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, and the whole screen is drawn inside
        // DSTheme so DSTheme.colors and typography resolve.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    LoginRoute(model = viewModel)
                }
            }
        }
    }

    companion object {
        const val EXTRAS_MOBILE = "extras_mobile"
        const val EXTRAS_PASSWORD = "extras_password"
        const val SHOW_KEYBOARD_DELAY_MS = 150L

        /**
         * Always writes both keys, even when a value is null. LoginRoute treats a null mobile as
         * "" and passes a null password through as null.
         */
        fun create(mobile: String? = null, password: String? = null): LoginPwdFragment {
            val fragment = LoginPwdFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRAS_MOBILE, mobile)
                putString(EXTRAS_PASSWORD, password)
            }
            return fragment
        }
    }
}
