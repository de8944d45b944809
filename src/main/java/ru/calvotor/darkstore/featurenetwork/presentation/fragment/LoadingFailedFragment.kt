/*
 * Shows a full-screen loading-error state whose title, text, icon and action buttons depend on a
 * failure type passed in the fragment arguments. create stores that type and an optional error
 * message in the arguments bundle. After the view is inflated, onViewCreated calls initView, which
 * reads both values back and binds buttons into failedButtons. A host activity that implements
 * LoadingFailedFragmentActivityContract injects the fields in onAttach, receives retry taps and
 * holds this fragment as its back-press listener from onCreateView to onDestroyView.
 */
package ru.calvotor.darkstore.featurenetwork.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import javax.inject.Provider
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity.ActivityBackPressedListener
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_network.R
import ru.calvotor.darkstore.feature_network.databinding.FragmentLoadingFailedBinding
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView

/**
 * The close button and the back press both finish the whole host activity rather than just
 * removing this fragment.
 */
class LoadingFailedFragment : Fragment(),
    LoadingFailedFragmentView, ActivityBackPressedListener {

    private lateinit var binding : FragmentLoadingFailedBinding
    private lateinit var failedButtonViewHolder: HiveInteractButtonView

    /**
     * These fields are set only by injectLoadingFailedFragment in onAttach, so the fallback branch
     * of sendMsgToSupport needs a host that implements the contract.
     */
    @Inject lateinit var account: IAccount
    @Inject lateinit var settingsDataSource: SettingsDataSource
    /**
     * The shift comes through a Provider, so it is looked up each time get() runs, which happens
     * when the support button is tapped, not when the fragment is created.
     */
    @Inject lateinit var userShift: Provider<IUserShift>

    private fun initView() {
        failedButtonViewHolder = binding.failedButtons
        binding.close.setOnClickListener {
            activity?.finish()
        }

        // From Android 13 on, the typed getSerializable overload is used; older versions use a
        // safe cast instead. A missing bundle, a missing key or a wrong type all give null here.
        val failedType = arguments?.run {
            if (CommonUtils.isPreAndroidTiramisu()) {
                getSerializable(EXTRAS_FAILED_TYPE) as? LoadingFailedFragmentView.LoadingFailedType
            } else {
                getSerializable(EXTRAS_FAILED_TYPE, LoadingFailedFragmentView.LoadingFailedType::class.java)
            }
        }
        val errorMsg = arguments?.getString(EXTRAS_ERROR_MSG)

        // If the fragment is detached, or failedType is null, no text is set and no buttons are
        // bound, so the screen keeps the layout's default content.
        val bottomSheetLayoutInflater = activity?.layoutInflater

        failedType?.let {
            bottomSheetLayoutInflater?.let {

                // All three buttons are built every time, but each branch below binds only the
                // subset it needs.
                val supportButton = InteractBtn(
                    clickListener = { sendMsgToSupport(errorMsg) },
                    textRes = R.string.loading_failed_btn_support,
                    iconRes = ru.calvotor.darkstore.core_ui.R.drawable.ic_message_24dp
                )
                // Retry does nothing unless the host implements the contract, because the host is
                // what calls hideLoadingFailed.
                val repeatButton = InteractBtn(
                    clickListener = {
                        if (activity is LoadingFailedFragmentActivityContract) {
                            (activity as LoadingFailedFragmentActivityContract)
                                .hideLoadingFailed()
                        }
                    },
                    textRes = R.string.loading_failed_btn_repeat
                )
                val backToTaskListButton = InteractBtn(
                    clickListener = { activity?.finish() },
                    textRes = R.string.loading_failed_btn_back_to_task_list
                )

                // The first three types show the same generic strings and the network type shows
                // network strings, and all four offer repeat and support. Only
                // RESPONSIBLE_MISMATCH replaces the icon and offers the single return-to-task-list
                // button.
                when (failedType) {

                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED -> {
                        setFailedView(
                            titleRes = R.string.loading_failed_title,
                            extraRes = R.string.loading_failed_text,
                        )
                        failedButtonViewHolder.bindInteractBtns(
                            listOf(repeatButton, supportButton),
                            inflater = it
                        )
                    }

                    LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED -> {
                        setFailedView(
                            titleRes = R.string.loading_failed_title,
                            extraRes = R.string.loading_failed_text,
                        )
                        failedButtonViewHolder.bindInteractBtns(
                            listOf(repeatButton, supportButton),
                            inflater = it
                        )
                    }

                    LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED -> {
                        setFailedView(
                            titleRes = R.string.loading_failed_title,
                            extraRes = R.string.loading_failed_text,
                        )
                        failedButtonViewHolder.bindInteractBtns(
                            listOf(repeatButton, supportButton),
                            inflater = it
                        )
                    }

                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED -> {
                        setFailedView(
                            titleRes = R.string.loading_failed_network_title,
                            extraRes = R.string.loading_failed_network_text,
                        )
                        failedButtonViewHolder.bindInteractBtns(
                            listOf(repeatButton, supportButton),
                            inflater = it
                        )
                    }

                    LoadingFailedFragmentView.LoadingFailedType.RESPONSIBLE_MISMATCH -> {
                        setFailedView(
                            titleRes = R.string.loading_failed_responsible_mismatch_title,
                            extraRes = R.string.loading_failed_responsible_mismatch_text,
                            iconRes = ru.calvotor.darkstore.core_ui.R.drawable.ic_event_cancel
                        )
                        failedButtonViewHolder.bindInteractBtns(
                            listOf(backToTaskListButton),
                            inflater = it
                        )
                    }
                }
            }
        }
    }

    /**
     * The message goes to the host activity when it implements SupportChatActivityContract.
     * Otherwise a support chat is launched with a formatted text built from the account name,
     * shift address and warehouse id, the mobile number, the screen description and errorMsg. A
     * null address, warehouse id or description becomes an empty string, and a null context makes
     * the whole text null.
     */
    private fun sendMsgToSupport(errorMsg: String?) {
        if (activity is SupportChatActivityContract) {
            (activity as SupportChatActivityContract).sendMsgToSupport(errorMsg)
        } else activity?.let { activity ->
            activity.launchSupportChatActivity(
                context?.resources?.run {
                    getString(
                        ru.calvotor.darkstore.core_ui.R.string.full_user_error_msg,
                        account.name,
                        (userShift.get() as IUserShift).address ?: "",
                        (userShift.get() as IUserShift).warehouseId ?: "",
                        account.mobile,
                        (this@LoadingFailedFragment.activity as? HiveFragmentActivity)?.getScreenDescription() ?: "",
                        errorMsg
                    )
                },
                useBraroTro = settingsDataSource.isInAppSupportChatEnabled
            )
        }
    }

    /**
     * The title is always set. The icon and the extra text change only when their ids are given,
     * and the extra view is made visible only in that case, so otherwise it keeps its layout
     * state.
     */
    private fun setFailedView(
        @StringRes titleRes: Int,
        @StringRes extraRes: Int? = null,
        @DrawableRes iconRes: Int? = null
    ) {
        binding.titleFailed.apply {
            text = this@LoadingFailedFragment.resources.getText(titleRes)
        }
        iconRes?.let { binding.failedIcon.setImageResource(it) }
        extraRes?.let {
            binding.extraFailed.apply {
                // Inside apply, resources refers to the TextView's own resources, not the
                // fragment's resources used for the title.
                text = resources.getText(it)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Injection happens before super.onAttach, so the injected fields are ready for every later
     * lifecycle call.
     */
    override fun onAttach(context: Context) {
        if (activity is LoadingFailedFragmentActivityContract) {
            (activity as LoadingFailedFragmentActivityContract)
                .injectLoadingFailedFragment(this)
        }
        super.onAttach(context)
    }

    /**
     * Returning true tells the host that the back press was handled, so it takes no further
     * action.
     */
    override fun onBackPressedHandled(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This registration is undone in onDestroyView, so the host never keeps a listener whose
        // view has been destroyed.
        if (activity is LoadingFailedFragmentActivityContract) {
            (activity as HiveFragmentActivity).setBackPressedListener(this)
        }

        // The binding is rebuilt on every onCreateView, so initView must run again for each new
        // view.
        binding = FragmentLoadingFailedBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {

        if (activity is LoadingFailedFragmentActivityContract) {
            (activity as HiveFragmentActivity).setBackPressedListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs a binding, so it must run here, after onCreateView has created one.
        initView()
    }

    companion object {

        private const val EXTRAS_FAILED_TYPE = "extras_failed_type"
        private const val EXTRAS_ERROR_MSG = "extras_error_msg"

        /**
         * errorMsg may be null. It is stored as-is and later passed unchanged to the support
         * message.
         */
        fun create(
            failedType: LoadingFailedFragmentView.LoadingFailedType,
            errorMsg: String?
        ) =
            LoadingFailedFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(EXTRAS_FAILED_TYPE, failedType)
                        putString(EXTRAS_ERROR_MSG, errorMsg)
                    }
                }

    }
}
