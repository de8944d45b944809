/*
 * Shows a full-screen Compose form where the user types a new phone number and submits it, hosted
 * in a Fragment through a ComposeView. When the host implements IShiftFragmentActivity, onAttach
 * injects the factory that builds both view models: UserShiftViewModel, shared with the activity,
 * and PhoneReplacementViewModel, scoped to this fragment. PhoneReplacementRoute handles setup,
 * closing and focus across lifecycle events, then PhoneReplacementScreen draws the form, keeps
 * only digits and passes each edit to the fragment's view model. Closing always hides the keyboard
 * first, then goes back, either from the toolbar or once the state reports readyToClose.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.utils.extensions.OnLifecycleEvent
import ru.calvotor.darkstore.common.utils.mask.PhoneVisualTransformation
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSButtonText
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.component.DSToolbar
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

/** Фрагмент замены номера телефона */
class PhoneReplacementFragment : Fragment() {

    /**
     * Must be set before either view-model delegate is first read; the delegates call the factory
     * lambda only on first access, which happens in onCreateView after onAttach has injected it.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity get;
     * it is handed to phoneReplacementViewModel.init.
     */
    internal val viewModel by activityViewModels<UserShiftViewModel> { viewModelFactory }
    /**
     * Scoped to this fragment, so it is created again with each new fragment instance.
     */
    private val phoneReplacementViewModel by viewModels<PhoneReplacementViewModel> { viewModelFactory }

    @Composable
    fun PhoneReplacementRoute(
        viewModel: UserShiftViewModel,
        phoneReplacementViewModel: PhoneReplacementViewModel
    ) {
        // Collects state only while the lifecycle is at least STARTED; every new state recomposes
        // the screen.
        val state by phoneReplacementViewModel.state.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()

        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // Links the screen's view model to the shared one first, then moves focus into the phone
        // field.
        OneTimeLaunchedEffect {
            phoneReplacementViewModel.init(viewModel)
            focusRequester.requestFocus()
        }

        // Keyed on readyToClose, so the effect restarts whenever the flag changes; only a true
        // value closes the screen, after DELAY_MILLIS.
        LaunchedEffect(key1 = state.readyToClose) {
            if (state.readyToClose) {
                delay(DELAY_MILLIS)
                close()
            }
        }

        // On resume, focus returns to the field after DELAY_MILLIS through a scope tied to this
        // composition; on pause, focus is cleared so the field stops being focused.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    coroutineScope.launch {
                        delay(DELAY_MILLIS)
                        focusRequester.requestFocus()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> focusManager.clearFocus()
                else -> {}
            }
        }

        PhoneReplacementScreen(state, focusRequester, focusManager)
    }

    @Composable
    fun PhoneReplacementScreen(
        state: PhoneReplacementViewModel.PhoneReplacementScreenState,
        focusRequester: FocusRequester,
        focusManager: FocusManager
    ) {
        var textFocus by remember { mutableStateOf(false) }

        // Read on every recomposition, but used only once, when remember builds the initial field
        // value.
        val phoneNumber = phoneReplacementViewModel.getPhoneNumber()
        var tfv by remember {
            // Puts the cursor at the end of the text, capped at 10 to match the 10-digit limit in
            // onValueChange; a 12-character number gets the cursor at 10.
            val selection = if (phoneNumber.length <= 10) {
                phoneNumber.length
            } else {
                10
            }
            mutableStateOf(TextFieldValue(phoneNumber, TextRange(selection)))
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .noRippleClickable {
                    /* Блокируем нажатие на остальное окно */
                }
        ) {
            Column {
                DSToolbar(toolbarTitle = null, trailingIcon = R.drawable.ic_close_32dp) {
                    close()
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    DSHeader(R.string.shift_phone_replacement_header)
                }
                BoxWithConstraints {
                    // Worked numbers: with maxHeight 400.dp and maxWidth 360.dp, 352.dp is capped
                    // to 244.dp, giving width 244.dp; with maxHeight 150.dp, 102.dp is raised to
                    // 116.dp; a maxWidth of 100.dp would then shrink it to 100.dp.
                    val maxLogoHeight = 244.dp
                    // Рассчитываем размер логотипа
                    // Минимальный размер - 116.dp
                    // Если позволяет размер экрана - достигаем oптимального размера 244.dp
                    // Ширина не может быть больше ширины экрана
                    val logoWidth = minOf(
                        this.maxWidth,
                        116.dp.coerceAtLeast(
                            (this.maxHeight - 48.dp)
                                .coerceAtMost(maxLogoHeight)
                        )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_calvotor),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(logoWidth)
                    )
                }
                // Each edit drops every non-digit and keeps the first 10 digits, so pasting "+7
                // (912) 345-67-89" stores "7912345678"; the mask in PhoneVisualTransformation only
                // changes what is displayed, so the view model always gets bare digits.
                TextField(
                    value = tfv,
                    onValueChange = {
                        tfv = it.copy(text = it.text.replace(Regex("[^0-9]"), "").take(n = 10))
                        phoneReplacementViewModel.onPhoneChanged(tfv.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 40.dp, end = 16.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Drives the colour of the Divider below.
                            textFocus = it.isFocused
                        },
                    textStyle = DSTheme.typography.body.regularS22H26,
                    visualTransformation = PhoneVisualTransformation("000 000-00-00"),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    colors = TextFieldDefaults.textFieldColors(
                        focusedTextColor = DSTheme.colors.text_1,
                        unfocusedTextColor = DSTheme.colors.text_2,
                        containerColor = DSTheme.colors.transparent,
                        cursorColor = DSTheme.colors.primary,
                        focusedIndicatorColor = DSTheme.colors.transparent,
                        unfocusedIndicatorColor = DSTheme.colors.transparent,
                        disabledIndicatorColor = DSTheme.colors.transparent,
                        focusedLabelColor = DSTheme.colors.text_2,
                        unfocusedLabelColor = DSTheme.colors.text_2
                    )
                )
                // Serves as the field's underline, because all of the TextField's own indicator
                // colours are transparent; primary while focused, backgroundShadow otherwise.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    thickness = 2.dp,
                    color = when (textFocus) {
                        true -> DSTheme.colors.primary
                        false -> DSTheme.colors.backgroundShadow
                    }
                )
                // Takes up all the space left over, which pushes the button to the bottom of the
                // column.
                Spacer(modifier = Modifier.weight(1f))
                // Clickable only while state.isBtnEnabled is true, as the view model decides from
                // the entered phone.
                DSButtonText(
                    R.string.shift_phone_replacement_button,
                    state.isBtnEnabled
                ) {
                    applyButtonClicked()
                }
            }
        }
    }

    /**
     * Applies the phone and hides the keyboard but does not close the screen; closing goes only
     * through close(), from the toolbar or once readyToClose becomes true.
     */
    private fun applyButtonClicked() {
        phoneReplacementViewModel.applyPhone()
        hideKeyboard(requireActivity())
    }

    /**
     * requireActivity throws if the fragment is detached, so this must run while attached; the
     * keyboard is hidden before going back.
     */
    private fun close() {
        hideKeyboard(requireActivity())
        activity?.onBackPressed()
    }

    /**
     * Takes the window token from the focused view, or from a new View when nothing has focus, and
     * asks the input method manager to hide the keyboard with no flags.
     */
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Injection must run before any view model is read; with another host, viewModelFactory stays
     * uninitialized and the first view-model access throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectPhoneReplacementFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose inside a ComposeView; DSTheme wraps it so DSTheme.colors and
        // DSTheme.typography can be read in the screen.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    PhoneReplacementRoute(
                        viewModel = viewModel,
                        phoneReplacementViewModel = phoneReplacementViewModel
                    )
                }
            }
        }
    }

    companion object {
        /**
         * One delay, in milliseconds, used both before closing and before focus is requested again
         * on resume.
         */
        private const val DELAY_MILLIS = 200L

        /**
         * Takes no arguments; the number to show comes from
         * phoneReplacementViewModel.getPhoneNumber.
         */
        fun create() = PhoneReplacementFragment()
    }
}
