/*
 * Shows a settings list whose adapter comes from the injected presenter, and opens a replacement
 * screen when the presenter reports a phone-replacement click. The host activity injects the
 * fields in onAttach. The presenter is linked to this view in onCreateView, observes the
 * activity-scoped UserShiftViewModel from onViewCreated, and is unlinked in onDestroyView.
 * Progress dialogs, closing and screen navigation all go through the host activity.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentPhoneSettingsBinding
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.PhoneSettingsFragmentView
import app.obvorio.feature_shift.presentation.presenter.PhoneSettingsPresenter
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import javax.inject.Inject

class PhoneSettingsFragment : Fragment(), PhoneSettingsFragmentView {

    companion object {
        fun create() = PhoneSettingsFragment()
    }

    /**
     * This must be set before viewModel is first read, because the delegate calls the factory
     * lambda on first access, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the host activity's ViewModelStore
    internal val viewModel by activityViewModels<UserShiftViewModel> { viewModelFactory }

    @Inject
    lateinit var presenter: PhoneSettingsPresenter

    private lateinit var binding: FragmentPhoneSettingsBinding

    private var progressDialog: ProgressDialog? = null

    /**
     * Resolved on first access and then cached. It is null when the host does not implement
     * FragmentActivityView, and onPhoneReplacementClicked then does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (lifecycleActivity is FragmentActivityView) lifecycleActivity as FragmentActivityView else null
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the host is not an IShiftFragmentActivity, the
        // lateinit fields stay unset and onCreateView throws UninitializedPropertyAccessException
        // when it reaches presenter.
        when (val parentActivity = lifecycleActivity) {
            is IShiftFragmentActivity -> {
                parentActivity.injectPhoneSettingsFragment(this)
            }
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Linking here and unlinking in onDestroyView ties the presenter's view callbacks to the
        // lifetime of the inflated view.
        presenter.linkView(this)
        binding = FragmentPhoneSettingsBinding.inflate(inflater)
        return binding.root
    }

    private fun initView() {
        with(binding) {
            toolbarHeader.run {
                setCloseBtn(true, 0, {
                    lifecycleActivity?.onBackPressed()
                })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
                toolbarTitle.text = context.resources.getString(R.string.shift_phone_settings_header)
            }

            appbar.run {
                VisibilityScrollChangeListener().also { listener ->
                    listener.linkView(this, toolbarHeader.toolbarTitle)
                    listener.setUseAppBarOverScroll(true)
                }
                disableDrag()
            }

            appbarHeader.run {
                setHeaderText(R.string.shift_phone_settings_header)
                binding.activityHeaderTitle.removePadding(top = true)
            }
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns the adapter, so the list content is driven by the presenter
            // rather than by this fragment.
            adapter = presenter.fragmentAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation uses viewLifecycleOwner, so the observers stop with the view rather than
        // with the fragment instance.
        lifecycleActivity?.also { presenter.observeTask(viewModel, viewLifecycleOwner) }
        initView()
    }

    override fun onPhoneReplacementClicked() {
        fragmentActivityView?.run {
            addFullScreenFragment(
                fragment = PhoneReplacementFragment.create(),
                tag = PhoneReplacementFragment::class.java.simpleName,
                isFirstState = true,
                animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL
            )
        }
    }

    override fun showProgress() {
        // Nothing is shown without an attached activity. The dialog is kept so that hideProgress
        // can dismiss it.
        lifecycleActivity?.let { progressDialog = ProgressDialog.Builder(it).show() }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun close() {
        lifecycleActivity?.onBackPressed()
    }

    override fun onDestroyView() {
        // Unlinking comes before super so the presenter stops calling into a view whose binding is
        // being torn down.
        presenter.unlinkView()
        super.onDestroyView()
    }
}
