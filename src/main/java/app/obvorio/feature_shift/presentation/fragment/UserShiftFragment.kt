/*
 * Shows the signed-in user's current shift: a header and a collapsing toolbar whose title says
 * whether the shift is open (with the time it changed) or closed, the user's name and mobile, and
 * a list fed by the presenter's adapter. The fragment is the view for UserShiftPresenter. It links
 * to it in onCreateView and unlinks in onDestroyView. It also listens for account and shift
 * changes, and each change is rendered again through updateView. Its fields are injected by the
 * host activity in onAttach when that activity implements IShiftFragmentActivity. Navigation
 * actions open full-screen fragments through the activity's FragmentActivityView.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.AccountCallback
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.shift.UserShiftCallback
import app.obvorio.common.interfaces.shift.UserShiftListener
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentUserShiftBinding
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.UserShiftFragmentView
import app.obvorio.feature_shift.presentation.presenter.UserShiftPresenter
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class UserShiftFragment :
    Fragment(),
    UserShiftFragmentView,
    AccountCallback,
    UserShiftCallback {

    /**
     * Read through get() on every formatting call. It formats the shift-change time for both the
     * header title and the status snackbar.
     */
    @Inject
    @field:Named("time_default")
    lateinit var formatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var presenter: UserShiftPresenter

    @Inject
    lateinit var accountChangedListener: AccountChangedListener

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var shiftListener: UserShiftListener

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with other fragments of that activity. The factory is read on first access, which must come
     * after injection.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentUserShiftBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private var progressDialog: ProgressDialog? = null

    /**
     * Computed once on first use. If the activity does not implement FragmentActivityView, this
     * stays null and every open*Fragment call does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        lifecycleActivity as? FragmentActivityView
    }

    // @formatter:off
    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {}
    /**
     * A pending progress dialog is closed when the user signs out.
     */
    override fun onSignedOut() { hideProgress() }
    /**
     * Injecting again can replace the injected fields. The presenter is therefore linked to this
     * view again before updateView reads from it.
     */
    override fun onUpdated(account: IAccount) {
        if (lifecycleActivity is IShiftFragmentActivity) {
            (lifecycleActivity as IShiftFragmentActivity).injectUserShiftFragment(this)
        }
        presenter.linkView(this)
        updateView()
    }
    /**
     * Shift data changed, so redraw first and then close any progress dialog waiting on the
     * change.
     */
    override fun onShiftUpdated() {
        updateView()
        hideProgress()
    }
    /**
     * Status changes get a snackbar with the relevant time as well as the redraw done by
     * onShiftUpdated.
     */
    override fun onShiftStatusChanged() { displayShiftSnackbar() }
    // @formatter:on

    override fun openSettingsFragment() {
        // The click is tracked before navigating, so it is logged even when no
        // FragmentActivityView is available.
        analytics.track("ic_push_settings_click")
        fragmentActivityView?.addFullScreenFragment(
            fragment = NotificationSettingsFragment.create(),
            tag = NotificationSettingsFragment::class.java.simpleName,
            addToStackTrace = true,
            animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    override fun openRoleListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            fragment = RoletListFragment.create(),
            tag = RoletListFragment::class.java.simpleName,
            addToStackTrace = true,
            animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    override fun openPhoneSettingsFragment() {
        fragmentActivityView?.addFullScreenFragment(
            fragment = PhoneSettingsFragment.create(),
            tag = PhoneSettingsFragment::class.java.simpleName,
            addToStackTrace = true,
            animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    override fun openWarehouseListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            fragment = WarehouseListFragment.create(),
            tag = WarehouseListFragment::class.java.simpleName,
            addToStackTrace = true,
            animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    override fun openTransportListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            fragment = TransportListFragment.create(),
            tag = TransportListFragment::class.java.simpleName,
            addToStackTrace = true,
            animationVariant = HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    /**
     * Writes the title to the expanded app bar header and to the collapsed toolbar. The header
     * title also gets the shift-specific bottom padding.
     */
    override fun setToolbarText(titleText: String, @AttrRes colorAttrRes: Int) {
        binding.appbarHeader.apply {
            setHeaderText(titleText = titleText)
            setHeaderColor(colorAttrRes)
            binding.activityHeaderTitle.apply {
                updatePadding(
                    bottom = context.resources.getDimension(R.dimen.header_bottom_padding_shift).toInt()
                )
            }
        }
        toolbarViewHolder.toolbarTitle.text = titleText
        // With a closed shift there is no time to show, so the collapsed toolbar is hidden
        // entirely.
        toolbarViewHolder.visibility = if (presenter.isShiftClosed()) View.GONE else View.VISIBLE
    }

    /**
     * For an open shift the title is shift_status_open filled with the formatted change date, in
     * primaryColor. For a closed shift it is shift_status_close, in text1Color. The title part is
     * skipped when the fragment has no context, but the shift fields and name are still updated.
     */
    override fun updateView() {
        context?.run {
            val title = if (presenter.isShiftClosed()) {
                resources.getString(R.string.shift_status_close)
            } else {
                resources.getString(
                    R.string.shift_status_open,
                    formatter.get().format(presenter.getShiftChangedDate())
                )
            }

            setToolbarText(
                titleText = title,
                colorAttrRes = if (presenter.isShiftClosed()) {
                    R.attr.text1Color
                } else {
                    R.attr.primaryColor
                },
            )
        }
        presenter.updateShiftFields()

        binding.fullName.setText(presenter.getUserFullName())
        // The mobile field is only written when the presenter returns a value. A null leaves
        // whatever text was there before.
        presenter.getUserMobile()?.let(binding.mobile::setText)
    }

    /**
     * Listeners are removed and the presenter unlinked before super, so account or shift callbacks
     * stop reaching this fragment once its view is gone.
     */
    override fun onDestroyView() {
        accountChangedListener.removeListener(this)
        shiftListener.removeListener(this)
        presenter.unlinkView()
        // A progress dialog still showing is closed with the view.
        hideProgress()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        analytics.track("hv_shift_fragment_displayed")
    }

    override fun onPause() {
        super.onPause()
        analytics.track("hv_shift_fragment_closed")
    }

    /**
     * Injection happens here, before super and before onCreateView. The presenter and listener
     * fields are used there and would throw if still uninitialized.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is IShiftFragmentActivity) {
            (lifecycleActivity as IShiftFragmentActivity).injectUserShiftFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These registrations are undone in onDestroyView, so each view creation adds them once.
        presenter.linkView(this)
        accountChangedListener.addListener(this)
        shiftListener.addListener(this)
        binding = FragmentUserShiftBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises this fragment's view above siblings in the same container, since it is added over
        // other content.
        ViewCompat.setTranslationZ(view, 100f)

        // Observing with viewLifecycleOwner ties the observation to this view. It stops on
        // onDestroyView even if the fragment instance survives.
        lifecycleActivity?.let { presenter.observeTask(viewModel, viewLifecycleOwner) }
        initView()
    }

    /**
     * For a closed shift the current time is shown as the closing time. For an open shift the
     * snackbar uses the presenter's change date. Nothing is shown when the fragment has no
     * context.
     */
    private fun displayShiftSnackbar() {
        (
                if (presenter.isShiftClosed()) {
                    context?.resources?.getString(
                        R.string.shift_status_close_time,
                        formatter.get().format(Calendar.getInstance().time),
                    )
                } else {
                    context?.resources?.getString(
                        R.string.shift_status_open_time,
                        formatter.get().format(presenter.getShiftChangedDate()),
                    )
                }
                )?.let(lifecycleActivity::showSnackbar)
    }

    /**
     * Sets up the toolbar close button to trigger back navigation. It links the scroll listener
     * between the app bar and the toolbar title, disables dragging of the app bar, attaches the
     * presenter's adapter, and then does the first render.
     */
    private fun initView() = binding.run {
        toolbarViewHolder = binding.toolbarHeader.apply {
            setCloseBtn(isDisplay = true, 0, onPressedActionCallback = {
                lifecycleActivity?.onBackPressed()
            })

            // The toolbar background is resolved from the theme attribute, so it follows the
            // current theme.
            setBackground(getResIdByAttr(context, R.attr.backgroundColor))
        }

        appbar.apply {
            val appbarOffsetCallback = VisibilityScrollChangeListener().apply {
                linkView(appbar, toolbarHeader.toolbarTitle)
                setUseAppBarOverScroll(true)
            }
            disableDrag(appbar)
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getFragmentAdapter()
        }

        updateView()
    }

    override fun showError(e: Exception) {
        // DialogUtils turns the exception into readable text, which is shown as a snackbar on the
        // activity.
        lifecycleActivity.showSnackbar(DialogUtils.getErrorMessage(context, e))
    }

    override fun showSnackbar(text: Int) {
        // The resource id is resolved only while attached. Without a context the message is
        // dropped.
        context?.let { lifecycleActivity.showSnackbar(it.getString(text)) }
    }

    override fun showProgress() {
        // The builder needs an activity. When detached, no dialog is created and progressDialog
        // keeps its previous value.
        lifecycleActivity?.let { activity ->
            progressDialog = ProgressDialog.Builder(activity).show()
        }
    }

    override fun hideProgress() {
        // Dismisses the dialog stored by the last showProgress call. It does nothing when no
        // dialog was ever shown.
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment's state comes entirely from injection and the shared
         * view model.
         */
        fun create(): UserShiftFragment {
            return UserShiftFragment()
        }
    }
}
