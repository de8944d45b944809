/*
 * A login screen where the user types a mobile number and either signs in with a password or asks
 * for an SMS code, with a toggle switching between the two modes. The presenter is linked in
 * onCreateView and unlinked in onDestroyView. While linked, it reads input through getMobile,
 * getPassword and getViewAction, and answers through showProgress, hideProgress, showError and
 * setConfirmationCode. Every text change, toggle or end of progress runs updateView or
 * updateButtons, which recompute field visibility, keyboard actions and whether the apply button
 * is enabled.
 */
package app.obvorio.hive.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.obvorio.common.exception.InvalidSessionApiException
import app.obvorio.common.exception.UpdateRequiredException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.RuMobileTextWatcher
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant.HORIZONTAL
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.setRobotoError
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.hive.R
import app.obvorio.hive.databinding.FragmentLoginPwdBinding
import app.obvorio.hive.domain.model.account.ConfirmationCode
import app.obvorio.hive.presentation.activity.LoginActivity
import app.obvorio.hive.presentation.interfaces.LoginFragmentView
import app.obvorio.hive.presentation.interfaces.LoginFragmentView.LoginAction.ACTION_PASSWORD
import app.obvorio.hive.presentation.interfaces.LoginFragmentView.LoginAction.ACTION_SMS
import app.obvorio.hive.presentation.presenter.LoginFragmentPresenter
import javax.inject.Inject

class LoginPwdFragment : Fragment(), LoginFragmentView {
    @Inject
    lateinit var presenter: LoginFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentLoginPwdBinding

    /**
     * The current mode starts as password login and changes only through the toggle; it is held in
     * this field alone.
     */
    private var action: LoginFragmentView.LoginAction = ACTION_PASSWORD

    private lateinit var actionBtnViewHolder: HiveActionButtonView

    /**
     * Resolved once, on first use; if the host does not implement FragmentActivityView this is
     * null and setConfirmationCode does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (lifecycleActivity is FragmentActivityView) lifecycleActivity as FragmentActivityView else null
    }

    override fun getMobile(): String {
        return binding.mobile.text?.toString() ?: ""
    }

    /**
     * This screen has no code field, so the code is always null here.
     */
    override fun getCode(): String? {
        return null
    }

    override fun getPassword(): String? {
        return binding.password.text?.toString()
    }

    override fun getViewAction(): LoginFragmentView.LoginAction {
        return action
    }

    override fun showProgress() {
        actionBtnViewHolder.setProgress(true)
        // The toggle is locked while a request runs so the mode cannot change mid-request;
        // hideProgress calls updateView, whose updateButtons unlocks it again.
        binding.toggle.setClickable(false)
    }

    override fun hideProgress() {
        actionBtnViewHolder.setProgress(false)
        updateView()
    }

    override fun showError(e: Exception) {
        // Both inputs get an error: the one blamed gets the message, the other a one-space text,
        // so both carry an error while only one shows wording.
        if (e is InvalidSessionApiException) {
            if (action == ACTION_PASSWORD) {
                binding.passwordInput.setRobotoError(getString(R.string.error_login_or_password_incorrect))
                binding.mobileInput.setRobotoError(" ")
            } else {
                binding.passwordInput.setRobotoError(" ")
                binding.mobileInput.setRobotoError(getString(R.string.error_phone_number_incorrect))
            }
        } else if (e is UpdateRequiredException) {
            analytics.track("hv_update_required")
            // The update screen is launched only if the fragment is still attached to an activity.
            lifecycleActivity?.also { appMediator.relaunchUpdateRequired(it) }
        } else {
            lifecycleActivity?.showSnackbar(
                message = DialogUtils.getErrorMessage(context, e),
                iconDrawableId = R.id.interactionButton,
                moveHighlightViewId = R.id.bottomButton,
            )
        }
    }

    override fun setConfirmationCode(confirmationCode: ConfirmationCode) {
        // The mobile number is passed as typed, including any formatting from the mobile watcher,
        // and the code screen goes on the back stack so Back returns here.
        fragmentActivityView?.replaceFragment(
            newFrag = LoginCodeFragment.create(binding.mobile.text?.toString(), confirmationCode),
            addToBackStack = true,
            animType = HORIZONTAL,
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs only when hosted by LoginActivity, and before super.onAttach, so the
        // injected fields are set before onCreateView uses presenter.
        if (lifecycleActivity is LoginActivity) {
            (lifecycleActivity as LoginActivity).activityComponent?.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        presenter.linkView(this)
        binding = FragmentLoginPwdBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The keyboard request is posted to the mobile field with a 150 ms delay, so it runs after
        // onResume has returned.
        binding.mobile.postDelayed({
            CommonUtils.showKeyboard(context, binding.mobile)
        }, 150)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun applyButtonClicked() {
        hideKeyboard()
        hideError()
        presenter.applyBtnClicked()
    }

    private fun hideError() {
        binding.passwordInput.error = null
        binding.mobileInput.error = null
    }

    private fun hideKeyboard() {
        CommonUtils.hideKeyboard(context, binding.mobile)
        CommonUtils.hideKeyboard(context, binding.password)
    }

    private fun initView() {
        binding.toggle.setOnClickListener {
            // Flipping the mode refreshes the layout and clears errors left from the other mode.
            action = if (action == ACTION_PASSWORD) ACTION_SMS else ACTION_PASSWORD
            updateView()
            hideError()
        }

        actionBtnViewHolder = (binding.bottomButton)
        // The button starts disabled; updateView at the end of initView sets its label and state
        // again from the current mode.
        actionBtnViewHolder.setNextBtn(clickListener = { applyButtonClicked() }, R.string.login_apply_done)
        setButtonState(false)

        binding.mobile.also {
            // The mobile formatter is registered before the generic watcher, so it is added to the
            // field first.
            it.addTextChangedListener(RuMobileTextWatcher(it, null))
            it.addTextChangedListener(textWatcher)
            it.setEditTextCallBack(textBackCallback)
        }

        binding.password.also {
            it.addTextChangedListener(textWatcher)
            it.setEditTextCallBack(textBackCallback)
            it.transformationMethod = PasswordTransformationMethod()
        }

        // Prefill from create runs after the watchers are attached, so setText also triggers the
        // validity check and the button state matches the restored text.
        arguments?.also {
            it.getString("extras_mobile")?.also { mobile -> binding.mobile.setText(mobile) }
            it.getString("extras_password")?.also { password -> binding.password.setText(password) }
        }

        // The environment switcher is hidden in release builds
        binding.envLayout.visibility = if (CommonUtils.isReleaseBuildType("release")) GONE else VISIBLE
        // The edited environment is sent only while a context is available.
        binding.envSave.setOnClickListener {
            context?.also { context -> presenter.updateEnvironment(binding.envEdit.text?.toString(), context) }
        }

        updateView()
    }

    private fun isFieldValid(): Boolean {
        // Validity needs a mobile that RuMobileTextWatcher accepts; a password is required only
        // while its input is visible. For example, in SMS mode a valid mobile with an empty
        // password passes.
        if (!RuMobileTextWatcher.isMobileValid(binding.mobile.text?.toString())) return false

        if (binding.passwordInput.visibility == VISIBLE && binding.password.text.isNullOrEmpty()) return false

        return true
    }

    private fun setButtonState(enabled: Boolean) {
        actionBtnViewHolder.setEnabledBtn(enabled)
        actionBtnViewHolder.setClickableDisabled(!enabled)
    }

    private fun updateButtons() {
        // This re-enables the toggle that showProgress locked.
        binding.toggle.isClickable = true
        setButtonState(isFieldValid())
    }

    private fun updateEnvironment() {
        // This runs on every updateView, so any unsaved text in envEdit is replaced by the
        // presenter's value.
        binding.envEdit.setText(presenter.getEnvironment())
    }

    private fun updateView() {
        if (action == ACTION_PASSWORD) {
            binding.toggle.setText(R.string.login_toggle_code)
            binding.passwordInput.visibility = VISIBLE
            // In password mode the mobile field's keyboard action moves on to the password field,
            // which finishes with Done. In SMS mode, the mobile field itself ends with Done.
            actionBtnViewHolder.setNextBtn(clickListener = { applyButtonClicked() }, R.string.login_apply_done)

            binding.mobile.setImeNext()
            binding.password.setImeDone()
        } else {
            binding.toggle.setText(R.string.login_toggle_password)
            binding.passwordInput.visibility = GONE
            actionBtnViewHolder.setNextBtn(clickListener = { applyButtonClicked() }, R.string.login_apply_next)

            binding.mobile.setImeDone()
        }
        updateEnvironment()
        updateButtons()
    }

    private val textWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Any edit in either field recomputes the button state and clears the errors shown by
            // showError.
            updateButtons()
            hideError()
        }
    }

    private val textBackCallback: HiveAppEditText.OnEditTextCallback = object : HiveAppEditText.OnEditTextCallback {
        // Returning true marks the back and done keys as handled.
        override fun onBackKeyBoard(): Boolean {
            hideKeyboard()
            return true
        }

        override fun onDoneKeyBoard(): Boolean {
            hideKeyboard()
            // Done submits only under the same check that enables the button, so an incomplete
            // form just closes the keyboard.
            if (isFieldValid()) applyButtonClicked()
            return true
        }
    }

    companion object {
        /**
         * Values are stored under the keys initView reads; a null value leaves its field empty.
         */
        fun create(mobile: String? = null, password: String? = null): LoginPwdFragment {
            return LoginPwdFragment().apply {
                arguments = Bundle().apply {
                    putString("extras_mobile", mobile)
                    putString("extras_password", password)
                }
            }
        }
    }
}
