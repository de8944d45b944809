/*
 * Shows a load-failure screen over a host activity, with a title and text picked by the failure
 * type and with retry and support buttons. The companion factory stores the type and error message
 * in the arguments, and initView reads them back with the same keys. onAttach asks a host that
 * implements LoadingFailedFragmentActivityContract to inject the fields. onCreateView and
 * onDestroyView register and then clear this fragment as the host's back-press listener. Retry
 * hands control back to the host through hideLoadingFailed, while support goes through
 * sendMsgToSupport.
 */
package ru.calvotor.darkstore.feature_network.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveInteractButtonView.InteractBtn
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.R
import ru.calvotor.darkstore.feature_network.databinding.FragmentLoadingFailedBinding
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType

class LoadingFailedFragment: Fragment(), LoadingFailedFragmentView, HiveFragmentActivity.ActivityBackPressedListener {

    companion object {
        /**
         * The keys written here must match the ones read in initView. A null errorMsg is stored as
         * is and later reaches the support message as null.
         */
        fun create(
            failedType: LoadingFailedType,
            errorMsg: String?
        ): LoadingFailedFragment {
            val bundle = Bundle().apply {
                putSerializable("extras_failed_type", failedType)
                putString("extras_error_msg", errorMsg)
            }
            return LoadingFailedFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentLoadingFailedBinding

    private lateinit var failedButtonViewHolder: HiveInteractButtonView

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Finishes the whole activity instead of popping this fragment, and returns true even when no
     * activity is attached.
     */
    override fun onBackPressedHandled(): Boolean {
        getLifecycleActivity()?.finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers only for a host implementing the contract, and onDestroyView undoes this under
        // the same check so the host does not keep a listener whose view is gone.
        if(getLifecycleActivity() is LoadingFailedFragmentActivityContract)
        (getLifecycleActivity() as HiveFragmentActivity).setBackPressedListener(this)
        // The layout is inflated without a parent, and binding is lateinit, so initView and
        // setFailedView must run only after this line.
        binding = FragmentLoadingFailedBinding.inflate(inflater)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        failedButtonViewHolder = binding.failedButtons
        binding.close.setOnClickListener {
            getLifecycleActivity()?.finish()
        }
        // getSerializable returns an untyped value. If it is missing or not a LoadingFailedType,
        // the check below skips all binding, and only the close button works.
        val failedType = arguments?.getSerializable("extras_failed_type")
        val errorMsg = arguments?.getString("extras_error_msg")
        val layoutInflater = getLifecycleActivity()?.layoutInflater
        if (failedType is LoadingFailedType && layoutInflater != null) {
            // The lambda captures errorMsg so the support button forwards it later. The third
            // positional argument is the button's icon.
            val supportAction = InteractBtn(action = { sendMsgToSupport(errorMsg) },
                stringRes = R.string.loading_failed_btn_support, R.drawable.ic_message_24dp)
            // The safe cast makes retry do nothing when the host lacks the contract.
            val repeatAction = InteractBtn(action = {
                (getLifecycleActivity() as? LoadingFailedFragmentActivityContract)?.hideLoadingFailed()
            }, stringRes = R.string.loading_failed_btn_repeat)

            // Every branch binds retry first and support second. Only NETWORK_LOADING_FAILED swaps
            // in the network title and text, while the other three types show the same screen.
            when(failedType) {
                LoadingFailedType.LOADING_FAILED -> {
                    setFailedView(R.string.loading_failed_title, R.string.loading_failed_text)
                    failedButtonViewHolder
                        .bindInteractBtns(buttons = listOf(repeatAction, supportAction), inflater = layoutInflater,)
                }
                LoadingFailedType.TASK_LOADING_FAILED -> {
                    setFailedView(R.string.loading_failed_title, R.string.loading_failed_text)
                    failedButtonViewHolder
                        .bindInteractBtns(buttons = listOf(repeatAction, supportAction), inflater = layoutInflater,)
                }
                LoadingFailedType.TASK_COMMON_LOADING_FAILED -> {
                    setFailedView(R.string.loading_failed_title, R.string.loading_failed_text)
                    failedButtonViewHolder
                        .bindInteractBtns(buttons = listOf(repeatAction, supportAction), inflater = layoutInflater,)
                }
                LoadingFailedType.NETWORK_LOADING_FAILED -> {
                    setFailedView(R.string.loading_failed_network_title, R.string.loading_failed_network_text)
                    failedButtonViewHolder
                        .bindInteractBtns(buttons = listOf(repeatAction, supportAction), inflater = layoutInflater,)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and only for a contract host. In any other host the
        // @Inject fields stay uninitialized, which sendMsgToSupport checks before using them.
        if(getLifecycleActivity() is LoadingFailedFragmentActivityContract)
            (getLifecycleActivity() as LoadingFailedFragmentActivityContract).injectLoadingFailedFragment(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        if(getLifecycleActivity() is LoadingFailedFragmentActivityContract)
            (getLifecycleActivity() as HiveFragmentActivity).setBackPressedListener(null)
        super.onDestroyView()
    }

    /**
     * An activity implementing SupportChatActivityContract gets only the raw error text. Any other
     * activity, once the fields are injected, opens the support chat with a message that also
     * carries the account and shift details.
     */
    private fun sendMsgToSupport(errorMsg: String?) {
        if (getLifecycleActivity() is SupportChatActivityContract) {
            (getLifecycleActivity() as SupportChatActivityContract).sendMsgToSupport(errorMsg)
        } else {
            val lifecycleActivity = getLifecycleActivity()
            if (lifecycleActivity != null && this::account.isInitialized &&
                this::userShift.isInitialized && this::settingsDataSource.isInitialized)
                // The format arguments are, in order, name, shift address, warehouse id, mobile,
                // screen description and error text. A null address or warehouse id becomes an
                // empty string, and without a context the message itself is null.
                lifecycleActivity.launchSupportChatActivity(
                    message = context?.resources?.getString(
                        R.string.full_user_error_msg,
                        account.name,
                        userShift.get().address.orEmpty(),
                        userShift.get().warehouseId.orEmpty(),
                        account.mobile,
                        ((getLifecycleActivity() as? HiveFragmentActivity)?.getScreenDescription() ?: ""),
                                errorMsg,
                    ),
                    settingsDataSource.isInAppSupportChatEnabled
                )
        }
    }

    /**
     * Every caller passes both resources. When extraRes is null, extraFailed keeps whatever text
     * and visibility the layout gave it.
     */
    private fun setFailedView(titleRes: Int, extraRes: Int? = null) {
        binding.titleFailed.text = resources.getText(titleRes)
        extraRes?.let {
            // Reads the text through the view's own resources and only then makes the view
            // visible.
            binding.extraFailed.text = binding.extraFailed.resources.getText(extraRes)
            binding.extraFailed.visibility = View.VISIBLE
        }
    }
}
