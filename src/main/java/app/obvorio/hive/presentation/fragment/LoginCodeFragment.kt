/*
 * Runs the login step where the user types the confirmation code sent for a mobile number. The
 * presenter is linked in onCreateView and unlinked in onDestroyView. While linked, it reads
 * mobile, code and viewAction from this view and calls back into showProgress, hideProgress,
 * showError and setConfirmationCode. A ConfirmationCode, taken from the arguments or pushed by the
 * presenter, sets the allowed code length, the focus hint and the resend countdown. Typing a
 * complete code submits it without a button tap.
 */
package app.obvorio.hive.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.exception.InvalidSessionApiException
import app.obvorio.common.exception.UpdateRequiredException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.CommonUtils
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.setRobotoError
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.hive.R
import app.obvorio.hive.databinding.FragmentLoginCodeBinding
import app.obvorio.hive.domain.model.account.ConfirmationCode
import app.obvorio.hive.presentation.activity.LoginActivity
import app.obvorio.hive.presentation.interfaces.LoginFragmentView
import app.obvorio.hive.presentation.presenter.LoginFragmentPresenter
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class LoginCodeFragment : Fragment(), LoginFragmentView {
    /**
     * Fixed to ACTION_CODE and reported through viewAction, so the presenter can tell which login
     * step is calling it.
     */
    private val action = LoginFragmentView.LoginAction.ACTION_CODE

    /**
     * A run of zeros as long as the expected code. It stays empty until updateCodeLength runs and
     * is shown only while the field has focus.
     */
    private var codeHint = ""
    /**
     * While this is null, the default length of 4 applies, no resend countdown runs and typing
     * does not auto-submit.
     */
    private var confirmationCode: ConfirmationCode? = null

    private lateinit var binding: FragmentLoginCodeBinding

    private lateinit var actionBtnViewHolder: HiveActionButtonView
    /**
     * At most one timer is kept. It is cancelled before a new one starts and in onDestroyView, so
     * its ticks never touch a released binding.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var presenter: LoginFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Fetched on every tick to format the remaining resend delay.
     */
    @Inject
    @field:Named("time_seconds")
    lateinit var formatter: Provider<SimpleDateFormat>

    /**
     * Falls back to an empty string when the arguments or the key are absent.
     */
    override val mobile: String
        get() = arguments?.getString(BUNDLE_EXTRAS_MOBILE) ?: ""
    /**
     * This step collects only a code, so no password is reported.
     */
    override val password: String?
        get() = null
    override val code: String?
        get() = binding.code?.text?.toString()
    override val viewAction: LoginFragmentView.LoginAction
        get() = action

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        return FragmentLoginCodeBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected only when the host is a LoginActivity. Under any other host
        // the lateinit fields stay unset and throw when first read.
        if (lifecycleActivity is LoginActivity) {
            (lifecycleActivity as LoginActivity).getActivityComponent()?.inject(this)
        }
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        binding.code.postDelayed({
            CommonUtils.showKeyboard(context, binding.code)
        }, 150)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Private helper methods
     */

    private fun initView() {
        binding.apply {
            titleLayout.setOnClickListener { lifecycleActivity?.onBackPressed() }
            actionBtnViewHolder = bottomButton
            // The submit button starts disabled and is re-enabled by updateView once the code has
            // the expected length.
            setButtonState(false)
            actionBtnViewHolder.setNextBtn({ applyButtonClicked() }, R.string.login_apply_done)
            // Resend clears the error and asks the presenter for a new code, then empties the
            // field. Emptying it fires the text watcher, which disables the button again.
            resend.setOnClickListener {
                hideError()
                presenter.sendCodeBtnClicked()
                code.setText(null)
                binding.code.postDelayed({ CommonUtils.showKeyboard(context, binding.code) }, 150)
            }
            code.apply {
                addTextChangedListener(textWatcher)
                setEditTextCallBack(textBackCallback)
                onFocusChangeListener = codeFocusListener
                // The EditText's own hint is cleared so the layout label is shown;
                // codeFocusListener adds the zero hint only on focus.
                setHint("")
            }
            codeInput.setHint(getString(R.string.login_hint_code))
            arguments?.let { bundle ->
                title.text = bundle.getString(BUNDLE_EXTRAS_MOBILE)
                // Applied before updateView, so length, filter and countdown are in place when the
                // button state is first computed.
                bundle.getParcelable<ConfirmationCode>(BUNDLE_EXTRAS_CODE)?.let {
                    setConfirmationCode(it)
                }
            }
        }
        updateView()
    }

    private fun updateView() {
        binding.resend.isClickable = true
        setButtonState(isFieldValid)
    }

    private val isFieldValid: Boolean
        get() {
            // Example: codeLength 6 with "1234" typed gives false, and "123456" gives true.
            // Without a ConfirmationCode, exactly 4 characters are needed.
            val length = confirmationCode?.codeLength ?: DEFAULT_CODE_LENGTH
            val text = binding.code?.text
            return text != null && length == text.length
        }

    private fun hideKeyboard() {
        CommonUtils.hideKeyboard(context, binding.code)
    }

    private fun applyButtonClicked() {
        hideKeyboard()
        hideError()
        presenter.applyBtnClicked()
    }

    private fun hideError() {
        binding.codeInput.error = null
    }

    private fun setButtonState(enabled: Boolean) {
        actionBtnViewHolder.setEnabledBtn(enabled)
        actionBtnViewHolder.isClickableDisabled = !enabled
    }

    private fun updateCodeLength() {
        val length = confirmationCode?.codeLength ?: DEFAULT_CODE_LENGTH

        // For example, length 6 gives "000000".
        codeHint = CharArray(length) { '0' }.concatToString()

        // Replaces all filters, so the typed text can never exceed the expected length.
        binding.code.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    private fun updateResendButton() {
        countDownTimer?.cancel()
        // The countdown runs only for a positive delay; otherwise the resend link is visible at
        // once.
        if (confirmationCode?.delayMillis != null && confirmationCode?.delayMillis!! > 0) {
            countDownTimer = object : CountDownTimer(
                confirmationCode?.delayMillis ?: 1000L, COUNT_DOWN_TIMER_INTERVAL_MS
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.apply {
                        resend.visibility = View.GONE
                        resendHint.visibility = View.VISIBLE
                        // The remaining milliseconds are wrapped in a Date and passed through the
                        // injected formatter into the retry text, refreshed every 1000 ms.
                        resendHint.text = getString(R.string.login_retry_timer, formatter.get().format(Date(millisUntilFinished)))
                    }
                }

                override fun onFinish() {
                    binding.run {
                        resendHint.visibility = View.GONE
                        resend.visibility = View.VISIBLE
                    }
                }
            }.also { it.start() }
        } else {
            binding.resendHint.visibility = View.GONE
            binding.resend.visibility = View.VISIBLE
        }
    }

    /**
     * LoginFragmentView methods
     */

    override fun setConfirmationCode(confirmationCode: ConfirmationCode) {
        // Stored first because updateCodeLength and updateResendButton both read this field.
        this.confirmationCode = confirmationCode
        updateCodeLength()
        updateResendButton()
    }

    override fun showProgress() {
        // Resend is blocked during a request; hideProgress restores it through updateView.
        binding.resend.isClickable = false
        actionBtnViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        actionBtnViewHolder.setProgress(false)
        updateView()
    }

    override fun showError(e: Exception) {
        // An invalid session is shown as an incorrect-code error on the field. An update-required
        // error is tracked and sends the user to the update flow. Any other error becomes a
        // snackbar placed relative to the interaction and bottom buttons.
        if (e is InvalidSessionApiException) {
            binding.codeInput.setRobotoError(getString(R.string.error_code_sms_code_incorrect))
        } else if (e is UpdateRequiredException) {
            analytics.track("hv_update_required")
            lifecycleActivity?.let { appMediator.relaunchUpdateRequired(it) }
        } else {
            lifecycleActivity?.showSnackbar(
                DialogUtils.getErrorMessage(context, e),
                interactionViewId = R.id.interactionButton,
                bottomViewId = R.id.bottomButton
            )
        }
    }

    /**
     * Listeners
     */

    private val textBackCallback: HiveAppEditText.OnEditTextCallback = object : HiveAppEditText.OnEditTextCallback {
        override fun onBackKeyBoard(): Boolean {
            hideKeyboard()
            // Returning true marks the key event as handled.
            return true
        }

        override fun onDoneKeyBoard(): Boolean {
            hideKeyboard()
            // The keyboard Done key submits even when the button is disabled by an incomplete
            // code.
            applyButtonClicked()
            return true
        }
    }

    private val codeFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // On focus the zero hint appears after 150 ms; on blur it is cleared, so an empty
            // unfocused field shows only the layout label.
            binding.code.postDelayed({ binding.code.hint = codeHint }, 150)
        } else {
            binding.code.hint = ""
        }
    }

    private val textWatcher = object : TextWatcherAdapter() {
        // Every edit re-checks the button and clears any error. With codeLength 4, typing the
        // fourth digit submits at once. Without a ConfirmationCode, the user must tap the button.
        override fun afterTextChanged(editable: Editable?) {
            updateView()
            hideError()
            confirmationCode?.let {
                if (it.codeLength == editable?.length) {
                    applyButtonClicked()
                }
            }
        }
    }

    companion object {
        /**
         * Used wherever confirmationCode is null.
         */
        private const val DEFAULT_CODE_LENGTH = 4
        private const val COUNT_DOWN_TIMER_INTERVAL_MS = 1000L

        private const val BUNDLE_EXTRAS_MOBILE = "extras_mobile"
        private const val BUNDLE_EXTRAS_CODE = "extras_code"

        /**
         * Both arguments are optional. A null mobile reads back as an empty string, and a null
         * code leaves setConfirmationCode uncalled until the presenter supplies one.
         */
        fun create(mobile: String? = null, code: ConfirmationCode? = null): LoginCodeFragment {
            return LoginCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_EXTRAS_MOBILE, mobile)
                    putParcelable(BUNDLE_EXTRAS_CODE, code)
                }
            }
        }
    }
}
