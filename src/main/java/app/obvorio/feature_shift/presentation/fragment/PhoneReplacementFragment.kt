/*
 * Shows an editor for a replacement phone number, pre-filled with the stored value, and sends a
 * changed value to the activity-scoped UserShiftViewModel. Injection in onAttach must run before
 * onViewCreated reads phoneSettings and before viewModel is first used, since both depend on
 * lateinit injected fields. Every text change re-runs isFieldValid to enable or disable the bottom
 * button, and the keyboard's done key checks validity before applying. Applying hides the
 * keyboard, passes the prefixed number to the view model, then closes through a back press 200 ms
 * later.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.RuMobileTextWatcher
import app.obvorio.common.utils.prependMobile
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentPhoneReplacementBinding
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import javax.inject.Inject
import javax.inject.Provider

class PhoneReplacementFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var phoneSettings: Provider<IUserPhoneSettings>

    /**
     * Scoped to the host activity, so the update made here outlives this fragment once it closes.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentPhoneReplacementBinding

    private lateinit var actionBtnViewHolder: HiveActionButtonView

    /**
     * Number stored when the view was created; isFieldValid uses it to allow clearing and to
     * reject resubmitting the same number.
     */
    private var currentNumber: String? = null

    companion object {

        /** Create Instance of the Fragment */
        fun create() = PhoneReplacementFragment()
    }

    override fun onAttach(context: Context) {
        // The host must implement IShiftFragmentActivity; otherwise the injected lateinit fields
        // stay unset when onViewCreated reads them.
        if (lifecycleActivity is IShiftFragmentActivity)
            (lifecycleActivity!! as IShiftFragmentActivity).injectPhoneReplacementFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneReplacementBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.mobile.postDelayed({
            CommonUtils.showKeyboard(context, binding.mobile)
        }, 200L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentNumber = phoneSettings.get().replacementNumber
        initView()
        // Runs after initView so the formatting and validation watchers see the preset text;
        // updateButton below still covers the case where no number is stored and no text change
        // fires.
        currentNumber?.let {
            binding.mobile.setText(it)
        }
        updateButton()
    }

    private fun applyButtonClicked() {
        hideKeyboard()

        viewModel.run {
            // The field text goes through prependMobile, the same form in which isFieldValid
            // compares it with currentNumber.
            updateReplacementNumber(binding.mobile.text.toString().prependMobile())
        }
        // Closing waits 200 ms after the number is handed to the view model.
        binding.root.postDelayed({ close() }, 200L)
    }

    private fun close() {
        hideKeyboard()
        lifecycleActivity?.onBackPressed()
    }

    private val textBackCallback = object : HiveAppEditText.OnEditTextCallback {
        override fun onDoneKeyBoard(): Boolean {
            hideKeyboard()
            // The done key applies only valid input; otherwise it just hides the keyboard.
            if (isFieldValid())
                applyButtonClicked()
            return true
        }

        override fun onBackKeyBoard(): Boolean {
            hideKeyboard()
            return true
        }
    }

    private fun hideKeyboard() {
        CommonUtils.hideKeyboard(
            context, binding.mobile
        )
    }

    private fun initView() {
        binding.toolbarHeader.run {
            setCloseBtn(
                true, 0,
                { close() }
            )
            setBackground(getResIdByAttr(context, R.attr.backgroundColor))
            toolbarTitle.text =
                context.resources.getString(R.string.shift_phone_replacement_header)
        }

        binding.appbar.run {
            val listener = VisibilityScrollChangeListener()
            listener.linkView(this, binding.toolbarHeader.toolbarTitle)
            listener.setUseAppBarOverScroll(true)
            disableDrag()
        }

        binding.appbarHeader.run {
            setHeaderText(R.string.shift_phone_replacement_header)
            // here `binding` is the header view's own binding
            binding.activityHeaderTitle.removePadding(top = true)
        }

        actionBtnViewHolder = binding.bottomButton.apply {
            setNextBtn(
                { applyButtonClicked() },
                R.string.shift_phone_replacement_button
            )
        }
        // The button starts disabled until updateButton evaluates the field.
        setButtonState(false)

        binding.mobile.run {
            // Watchers fire in the order they are added, so RuMobileTextWatcher sees each change
            // before textWatcher revalidates.
            addTextChangedListener(RuMobileTextWatcher(this, null))
            addTextChangedListener(textWatcher)
            setEditTextCallBack(textBackCallback)
            setImeDone()
        }
    }

    /**
     * Property initializers run at construction, so this exists before initView registers it even
     * though it is declared later.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            updateButton()
        }
    }

    private fun isFieldValid(): Boolean {
        // Example: if a number is stored and the user empties the field, the first branch returns
        // true. Otherwise the input must pass isMobileValid and, once prefixed, differ from
        // currentNumber, so retyping the stored number keeps the button disabled.
        return when {
            // clearing an existing replacement number is allowed
            !currentNumber.isNullOrEmpty() && binding.mobile.text?.toString()
                .isNullOrEmpty() -> true
            else -> RuMobileTextWatcher.isMobileValid(binding.mobile.text?.toString()) && binding.mobile.text?.toString()
                ?.prependMobile() != currentNumber
        }
    }

    /**
     * Enabled and clickable-disabled are always set as opposites of the same flag.
     */
    private fun setButtonState(state: Boolean) {
        actionBtnViewHolder.setEnabledBtn(state)
        actionBtnViewHolder.setClickableDisabled(!state)
    }

    private fun updateButton() {
        setButtonState(isFieldValid())
    }
}
