/*
 * Shows the user's shift screen in Compose and connects it to an activity-scoped
 * UserShiftViewModel, to account and shift callbacks, and to the host activity's navigation. The
 * host activity injects the fragment in onAttach. onCreateView then builds a ComposeView whose
 * UserShiftRoute collects the view model's state, triggers refreshes, and registers the fragment
 * as a listener for the lifecycle span. UserShiftScreen stacks the item list, the name and phone
 * footer, the toolbar, the dialogs and the loader from that one state. The fragment itself is
 * handed to observeUserShiftEvents, which makes its public open, show and send methods reachable
 * from that event handling.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import org.brarotro.mobile.messaging.view.WebViewActivity
import ru.calvotor.darkstore.common.domain.location.IntentAction
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.AccountCallback
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftCallback
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.utils.extensions.OnLifecycleEvent
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.ContextLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSConfirmDialog
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.component.DSInfoIconDialog
import ru.calvotor.darkstore.coreui.compose.component.DSProgressLoader
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel.UserShiftState
import javax.inject.Provider

/**
 * Works as both a screen and a callback target: accountChangedListener and shiftListener call back
 * into onUpdated, onSignedOut and onShiftUpdated while the fragment is registered with them.
 */
@Suppress("UNUSED")
class UserShiftFragment : Fragment(), UserShiftCallback, AccountCallback {

    /**
     * Filled in by IShiftFragmentActivity.injectUserShiftFragment, as are the other injected
     * fields. If the host does not implement that interface, these lateinit fields stay unset, and
     * the first read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localNotificationHelper: LocalNotificationHelper

    @Inject
    lateinit var shiftListener: UserShiftListener

    /**
     * The Provider is asked for a formatter through get() only when a close snackbar is formatted.
     * No instance is held by the fragment.
     */
    @Inject
    lateinit var formatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var accountChangedListener: AccountChangedListener

    /**
     * Read lazily by activityViewModels the first time viewModel is accessed. Injection in
     * onAttach happens before onCreateView, so the factory is set by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, not to this fragment. Its state therefore outlives the
     * fragment's view, and it is shared with any other fragment of the same activity that asks for
     * UserShiftViewModel.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    /**
     * The cast runs once and its result is cached. If the activity does not implement
     * FragmentActivityView, every open*Fragment call quietly does nothing. The same happens if the
     * first access comes while detached, because the cached null is never recomputed.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        activity as? FragmentActivityView
    }

    /**
     * Used on first composition, after an account update and after a shift update. It refreshes
     * both the general screen data and the shift fields.
     */
    private fun updateView() {
        viewModel.update()
        viewModel.updateShiftFields()
    }

    /**
     * Builds one of two messages. With isClosed true, the close text gets the current time through
     * the injected formatter, and time is ignored. Otherwise, time must be non-null, or
     * requireNotNull throws IllegalArgumentException. For example, (false, "09:00") puts "09:00"
     * into the open text. If the fragment has no context, message is null and no snackbar is
     * shown.
     */
    fun displayShiftSnackbar(isClosed: Boolean, time: String? = null) {
        val message = if (isClosed) {
            context?.resources?.getString(
                R.string.shift_status_close_time,
                formatter.get().format(Calendar.getInstance().time)
            )
        } else {
            requireNotNull(time)
            context?.resources?.getString(
                R.string.shift_status_open_time,
                time
            )
        }
        message?.let { activity.showSnackbar(it) }
    }

    /**
     * Shows the close-time snackbar, then clears all notifications posted by the app.
     * requireActivity throws if this is called after the fragment is detached.
     */
    fun onShiftClose(isShiftClosed: Boolean) {
        displayShiftSnackbar(isShiftClosed)
        NotificationManagerCompat.from(requireActivity()).cancelAll()
    }

    /**
     * The URL travels to WebViewActivity as the "ib_webview_url" extra.
     */
    fun openLink(url: String) {
        startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("ib_webview_url", url)
        })
    }

    /**
     * This and the other open*Fragment methods share one pattern. Each pushes a new full-screen
     * fragment through the host, using the fragment's simple class name as the tag and the
     * vertical animation.
     */
    fun openPhoneSettingsFragment() {
        fragmentActivityView?.addFullScreenFragment(
            PhoneSettingsFragment.create(),
            PhoneSettingsFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL
        )
    }

    fun openRoleListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            RoleListFragment.create(),
            RoleListFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL
        )
    }

    fun openSettingsFragment() {
        fragmentActivityView?.addFullScreenFragment(
            NotificationSettingsFragment.create(),
            NotificationSettingsFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL
        )
    }

    /**
     * Sends no prefilled message. Nothing happens if the activity does not implement
     * SupportChatActivityContract.
     */
    fun openSupportChat() {
        (activity as? SupportChatActivityContract)?.sendMsgToSupport(null)
    }

    fun openTransportListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            TransportListFragment.create(),
            TransportListFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL
        )
    }

    fun openWarehouseListFragment() {
        fragmentActivityView?.addFullScreenFragment(
            WarehouseListFragment.create(),
            WarehouseListFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL
        )
    }

    fun sendCancelLocalNotificationAction() {
        localNotificationHelper.cancel()
    }

    /**
     * Broadcast only inside the app through LocalBroadcastManager, using the application context.
     * Nothing is sent if the fragment is detached.
     */
    fun sendStopLocationAction() {
        val intent = Intent(IntentAction.StopLocationIntent.action)
        context?.let {
            LocalBroadcastManager.getInstance(it.applicationContext).sendBroadcast(intent)
        }
    }

    /**
     * DialogUtils turns the exception into user-facing text.
     */
    fun showError(e: Exception) {
        activity.showSnackbar(DialogUtils.getErrorMessage(context, e))
    }

    fun showSnackbar(@StringRes text: Int) {
        context?.let {
            activity.showSnackbar(it.getString(text))
        }
    }

    /**
     * Injection has to run before super.onAttach and before any view work, because viewModel and
     * the listeners depend on the injected fields. At this point, activity already refers to the
     * host.
     */
    override fun onAttach(context: Context) {
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectUserShiftFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose inside one ComposeView, wrapped in DSTheme so DSTheme.colors and
        // typography resolve.
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    UserShiftRoute(viewModel = viewModel)
                }
            }
        }
    }

    @Composable
    fun UserShiftRoute(
        viewModel: UserShiftViewModel
    ) {
        // The State holder is kept along with its delegated value. The holder goes to
        // observeUserShiftEvents, which can then read the latest state, while uiState drives
        // recomposition.
        val uiStateHolder = viewModel.observeUIState().collectAsStateWithLifecycle()
        val uiState by uiStateHolder

        // The first effect refreshes both the screen data and the shift fields. The
        // ContextLaunchedEffect below calls only viewModel.update().
        OneTimeLaunchedEffect {
            updateView()
        }
        ContextLaunchedEffect {
            viewModel.update()
        }
        // Screen events (navigation, snackbars, shift opened or closed) for as long as the
        // route is shown.
        OneTimeLaunchedEffect {
            observeUserShiftEvents(viewModel, this@UserShiftFragment, uiStateHolder)
        }

        // Registers on ON_CREATE and unregisters on ON_DESTROY, so account and shift callbacks
        // reach this fragment only between those events. Skipping the removal would leave the
        // listeners holding the fragment.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    accountChangedListener.addListener(this)
                    shiftListener.addListener(this)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    accountChangedListener.removeListener(this)
                    shiftListener.removeListener(this)
                }
                else -> Unit
            }
        }

        UserShiftScreen(
            state = uiState
        )
    }

    @Composable
    fun UserShiftScreen(
        state: UserShiftState
    ) {
        // Children are drawn in order, so later ones sit on top: list, footer, toolbar, dialogs,
        // and the loader last, covering everything. The empty noRippleClickable takes taps on bare
        // areas without any ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DSTheme.colors.background)
                .noRippleClickable { }
        ) {
            UserShiftItemList(
                state = state
            )
            BottomInfoItem(
                state = state,
                modifier = Modifier.align(Alignment.BottomStart)
            )
            // The back toolbar is drawn only while the shift is open.
            if (!state.isShiftClosed) {
                UserShiftToolbar()
            }
            // The smart cast to CloseShiftClick lets the confirm lambda call the state's own
            // callback. viewModel::closeShiftDismissed is passed as the other handler.
            if (state.closeShiftClickState is UserShiftState.CloseShiftClickState.CloseShiftClick) {
                DSConfirmDialog(
                    R.string.shift_close_action,
                    R.string.shift_close_action_description,
                    R.string.shift_btn_close,
                    viewModel::closeShiftDismissed,
                    { state.closeShiftClickState.callback() }
                )
            }
            // Unlike the close dialog, the logout description comes from the state's text rather
            // than a fixed string resource.
            if (state.logoutDialogState is UserShiftState.LogoutDialogState.ShowLogout) {
                DSConfirmDialog(
                    R.string.shift_logout,
                    state.logoutDialogState.text,
                    R.string.shift_logout_action,
                    viewModel::cancelLogoutDialog,
                    { state.logoutDialogState.callback() }
                )
            }
            // The icon dialog's type comes from the motivation state, and onDismissMotivation is
            // its dismiss handler.
            if (state.motivationState is UserShiftState.MotivationDialogState.ShowMotivation) {
                DSInfoIconDialog(
                    state.motivationState.type,
                    viewModel::onDismissMotivation
                )
            }
            if (state.isLoading) {
                DSProgressLoader()
            }
        }
    }

    @Composable
    private fun UserShiftToolbar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DSTheme.colors.background)
                .padding(start = 16.dp, top = 18.dp, bottom = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The ripple is unbounded, so it spreads beyond the icon's bounds. A tap goes to the
            // activity's back handling.
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            color = DSTheme.colors.text_1
                        )
                    ) {
                        activity?.onBackPressed()
                    },
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = "contentDescription",
                tint = DSTheme.colors.text_2,
            )
        }
    }

    @Composable
    private fun UserShiftItemList(state: UserShiftState) {
        // The 100dp bottom padding leaves room for BottomInfoItem, which is drawn over the bottom
        // of the list. UserShiftItemListContent gets the fragment so it can use its row
        // composables.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 100.dp),
            content = UserShiftItemListContent(state, this)
        )
    }

    @[Composable Suppress("LongParameterList")]
    /**
     * One 82dp list row. With isTitleActionVisible, the title and the action label share one
     * line, left and right. Otherwise the title sits above the optional subtitle. isDisabled only
     * changes colours; the click still fires.
     */
    internal fun UserShiftActiveItem(
        title: String,
        @DrawableRes iconRes: Int,
        subtitle: String? = null,
        isTitleActionVisible: Boolean = false,
        isDisabled: Boolean = false,
        showDivider: Boolean = true,
        color: Color = DSTheme.colors.text_2,
        @StringRes titleAction: Int = R.string.shift_btn_action,
        listenerAction: () -> Unit
    ) {
        // The ripple is bounded to the 82dp row, unlike the toolbar icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = DSTheme.colors.text_1
                    ),
                    onClick = listenerAction
                ),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp, end = 12.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = if (isDisabled) DSTheme.colors.text_4 else color
            )
            // In title-action mode, the title aligns CenterStart and the action label CenterEnd
            // inside one full-width Box. The subtitle is not shown in this mode.
            if (isTitleActionVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically)
                        .padding(top = 20.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterStart),
                        style = DSTheme.typography.body.regularS22H26,
                        color = if (isDisabled) DSTheme.colors.text_3 else DSTheme.colors.text_1
                    )
                    Text(
                        text = stringResource(id = titleAction),
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterEnd),
                        style = DSTheme.typography.body.regularS18H24,
                        color = if (isDisabled) DSTheme.colors.text_3 else DSTheme.colors.primary
                    )
                }
            } else {
                // Padding depends on the subtitle to fit the 82dp row. A title alone is 26 + 20 +
                // 20 = 66dp. A title and subtitle is 26 + 24 + 14 + 14 = 78dp.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            top = if (subtitle == null) 20.dp else 14.dp,
                            end = 16.dp,
                            bottom = if (subtitle == null) 20.dp else 14.dp
                        )
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        style = DSTheme.typography.body.regularS22H26,
                        color = if (isDisabled) DSTheme.colors.text_3 else DSTheme.colors.text_1
                    )
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            style = DSTheme.typography.body.regularS18H24,
                            color = if (isDisabled) DSTheme.colors.text_3 else DSTheme.colors.text_2
                        )
                    }
                }
            }
        }
        // The divider sits outside the Row, so a row with a divider takes 83dp in the list.
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.calvotor_divider)
            )
        }
    }

    @Composable
    fun UserShiftCollapsingTitle(
        state: UserShiftState
    ) {
        // A closed shift gets the fixed closed header. An open shift shows the open header with
        // its date only when shiftChangedDate is set; otherwise this title draws nothing.
        if (state.isShiftClosed) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 60.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DSHeader(R.string.shift_status_close)
            }
        } else {
            if (state.shiftChangedDate != null) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 60.dp, end = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DSHeader(
                        stringResource(
                            R.string.shift_status_open,
                            state.shiftChangedDate
                        ),
                        DSTheme.colors.primary,
                    )
                }
            }
        }
    }

    @Composable
    private fun BottomInfoItem(
        state: UserShiftState,
        modifier: Modifier,
    ) {
        // composed { modifier } puts the caller's modifier, here align(BottomStart), after the
        // size modifiers and before background and padding. The background therefore also covers
        // the 16dp and 24dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .composed { modifier }
                .background(DSTheme.colors.background)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            Text(
                text = state.userFullName,
                style = DSTheme.typography.body.regularS18H24,
                color = DSTheme.colors.text_2,
            )
            Text(
                text = state.userMobile,
                style = DSTheme.typography.body.regularS18H24,
                color = DSTheme.colors.text_2,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun UserShiftPreview() {
        UserShiftRoute(viewModel = viewModel)
    }

    /**
     * Injects again through the host on each account update before refreshing, so the injected
     * fields reflect the updated account.
     */
    override fun onUpdated(account: IAccount) {
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectUserShiftFragment(this)
        }
        updateView()
    }

    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) = Unit

    /**
     * Only tells the view model the pending request is done. No view refresh follows.
     */
    override fun onSignedOut() {
        viewModel.onRequestCompleted()
    }

    /**
     * Refreshes first, then marks the request complete, so any completion handling sees fresh
     * data.
     */
    override fun onShiftUpdated() {
        updateView()
        viewModel.onRequestCompleted()
    }

    @Suppress("ktlint:standard:function-naming")
    companion object {

        /**
         * Takes no arguments. Everything the fragment needs arrives through injection in onAttach.
         */
        fun create(): UserShiftFragment {
            return UserShiftFragment()
        }
    }
}
