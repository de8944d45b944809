/*
 * Shows the login confirmation-code screen as a Compose UI inside a fragment, driven by
 * LoginCodeViewModel. The create factory stores the phone number and an optional confirmation code
 * in the arguments, and LoginCodeRoute reads them back once and passes them to viewModel.init. The
 * route then collects UI state for rendering and one-off events for errors, links and keyboard
 * closing. User input goes back to the view model through updateCode, applyButtonClicked,
 * sendCodeBtnClicked and openLink. The view model factory must be injected in onAttach before
 * onCreateView first reads viewModel.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.brarotro.mobile.messaging.view.WebViewActivity
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.domain.model.account.ConfirmationCode
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity
import ru.calvotor.darkstore.app.presentation.compose.PolicyClickableText
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel
import ru.calvotor.darkstore.common.data.IConfirmationCode
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.formatMobile
import ru.calvotor.darkstore.common.utils.extensions.OnLifecycleEvent
import ru.calvotor.darkstore.coreui.compose.ContextLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSButtonText
import ru.calvotor.darkstore.coreui.compose.component.DSTextField
import ru.calvotor.darkstore.coreui.compose.component.DSTextStartIconToolbar
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar

/**
 * The fragment's view is a ComposeView, and the view model holds all screen state.
 */
class LoginCodeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and built lazily by the injected factory, so viewModelFactory must
     * be set before the first read.
     */
    internal val viewModel: LoginCodeViewModel by viewModels { viewModelFactory }

    /**
     * Wires the view model to the screen: it seeds the view model from the arguments, reacts to
     * output events, refocuses the field on resume, and renders the current state.
     */
    @Composable
    internal fun LoginCodeRoute(
        viewModel: LoginCodeViewModel
    ) {
        val state by viewModel.observeUIState().collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        OneTimeLaunchedEffect {
            // A missing phone number becomes an empty string, so init always gets a non-null
            // value.
            val mobile = arguments?.getString("extras_mobile") ?: ""
            // On API 33 and later the type-checked getter is used. Below that, the untyped getter
            // is cast with as?, so a value of another type yields null instead of throwing.
            val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    EXTRAS_CODE, ConfirmationCode::class.java
                )
            } else {
                arguments?.run {
                    if (CommonUtils.isPreAndroidTiramisu()) {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>(EXTRAS_CODE) as? ConfirmationCode
                    } else {
                        getParcelable(EXTRAS_CODE, ConfirmationCode::class.java)
                    }
                }
            }
            viewModel.init(mobile, code)
        }
        ContextLaunchedEffect {
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            // Each handler here finishes immediately.
            viewModel.observeOutputState().collectLatest {
                when (it) {
                    is LoginCodeViewModel.LoginCodeState.LoginCodeScreenEvents.ErrorEvent -> {
                        showError(it.message)
                    }

                    is LoginCodeViewModel.LoginCodeState.LoginCodeScreenEvents.OpenLink -> {
                        openLink(it.link)
                    }

                    // Clearing focus takes focus away from the code field, which is also what the
                    // keyboard's Done action does.
                    LoginCodeViewModel.LoginCodeState.LoginCodeScreenEvents.CloseKeyboard -> {
                        focusManager.clearFocus()
                    }
                }
            }
        }
        // Runs on every resume, not only the first, so returning to this screen focuses the code
        // field again. The request waits 150 ms after the resume event.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    coroutineScope.launch {
                        delay(150L)
                        focusRequester.requestFocus()
                    }
                }

                else -> {}
            }
        }
        LoginCodeScreen(
            state = state,
            focusRequester = focusRequester,
            focusManager = focusManager,
        )
    }

    /**
     * Stateless rendering of one LoginCodeState. All changes go through the view model, and the
     * field only shows new text after the view model emits a state with the updated code.
     */
    @Composable
    private fun LoginCodeScreen(
        state: LoginCodeViewModel.LoginCodeState,
        focusRequester: FocusRequester,
        focusManager: FocusManager,
    ) {
        // Remembered here so the resend button keeps the same interaction source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .noRippleClickable { /* поглощает нажатия по фону */ },
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                // The toolbar title is the formatted phone number, and its back icon hands control
                // to the host activity.
                DSTextStartIconToolbar(
                    drawableRes = R.drawable.ic_chevron_left,
                    colorBackground = DSTheme.colors.background,
                    text = state.mobile.formatMobile(),
                    callback = { activity?.onBackPressed() }
                )
                Spacer(modifier = Modifier.height(100.dp))
                // errorMessage is a string resource id. When it is null, the field is not in the
                // error state and its supporting text is empty.
                DSTextField(
                    value = state.code,
                    onValueChange = { viewModel.updateCode(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequester),
                    isError = state.errorMessage != null,
                    supportingText = state.errorMessage?.let { stringResource(id = it) } ?: "",
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Number,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    style = DSTheme.typography.body.regularS22H26,
                    placeholder = ComposableSingletonsLoginCodeFragment.`lambda-2`,
                    leadingIcon = {}
                )
                // A tapped link is sent to the view model, which answers with an OpenLink event
                // that is handled in LoginCodeRoute.
                PolicyClickableText(
                    callback = {
                        viewModel.openLink(it)
                    },
                )
                // The weight pushes the resend area and the apply button to the bottom of the
                // column.
                Spacer(modifier = Modifier.weight(1f))
                // Only the exact string "0" shows the resend button. For example, "15" shows the
                // countdown text built from "15".
                if (state.secondsUntilEnd == "0") {
                    SendNewCodeButton(interactionSource, state)
                } else {
                    TimerText(state)
                }
                // Focus is cleared before the apply request, so the keyboard is closed while the
                // request runs. Whether the button is enabled or loading comes from the view
                // model.
                DSButtonText(
                    btnTextRes = R.string.login_apply_done,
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
     * The button itself stays enabled during loading, so taps that happen while state.isLoading is
     * true are simply ignored.
     */
    @Composable
    private fun SendNewCodeButton(
        interactionSource: MutableInteractionSource,
        state: LoginCodeViewModel.LoginCodeState,
    ) {
        TextButton(
            onClick = {
                if (!state.isLoading) {
                    viewModel.sendCodeBtnClicked()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 72.dp)
                .indication(
                    interactionSource, ripple(color = DSTheme.colors.text_2)
                ),
            interactionSource = interactionSource
        ) {
            Text(
                text = stringResource(id = R.string.login_send_new_code),
                style = DSTheme.typography.body.regularS18H24,
                color = DSTheme.colors.text_2,
            )
        }
    }

    @Composable
    private fun TimerText(
        state: LoginCodeViewModel.LoginCodeState,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(CenterHorizontally) overrides the column's Start alignment for this text only.
            Text(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.login_retry_timer, state.secondsUntilEnd),
                style = DSTheme.typography.body.regularS18H24,
                color = DSTheme.colors.text_2,
            )
        }
    }

    /**
     * Opens the link in WebViewActivity, passing the URL under the "ib_webview_url" extra.
     */
    internal fun openLink(link: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("ib_webview_url", link)
        startActivity(intent)
    }

    /**
     * The snackbar is shown by the host activity using its interactionButton and bottomButton
     * views. If the fragment has no activity, nothing is shown.
     */
    internal fun showError(text: String) {
        activity?.showSnackbar(
            text = text,
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Injection happens only when the host is LoginActivity and its activityComponent is non-null.
     * Under any other host, viewModelFactory stays uninitialized and the first read of viewModel
     * throws.
     */
    override fun onAttach(context: Context) {
        if (activity is LoginActivity) {
            val loginActivity: LoginActivity = activity as LoginActivity
            loginActivity.activityComponent?.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // DSTheme wraps the route so that DSTheme.colors and DSTheme.typography resolve inside
            // every screen composable.
            setContent {
                DSTheme {
                    LoginCodeRoute(
                        viewModel = viewModel,
                    )
                }
            }
        }

    companion object {
        /**
         * The same key is used by create to write the code and by LoginCodeRoute to read it.
         */
        const val EXTRAS_CODE = "extras_code"

        /**
         * Both values are optional. A null mobile is stored as null and read back as an empty
         * string. A non-null code must be a ConfirmationCode, otherwise the cast throws when the
         * fragment is created.
         */
        fun create(
            mobile: String? = null,
            code: IConfirmationCode? = null,
        ): LoginCodeFragment =
            LoginCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("extras_mobile", mobile)
                    putParcelable(EXTRAS_CODE, code as ConfirmationCode?)
                }
            }
    }
}
