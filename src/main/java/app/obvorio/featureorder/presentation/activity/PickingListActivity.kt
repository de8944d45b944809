/*
 * Hosts the picking order list. It inflates a blank layout with content and fullscreen frames,
 * places a PickingListFragment in it, and shows a progress dialog that stays up until hideProgress
 * is called. Dependencies come from a PickingListActivityComponent that inject(diApp) builds from
 * the OrderProvider, and that must happen before onCreate injects the activity. When loading
 * fails, hideLoadingFailed drops the LoadingFailedFragment, shows the progress dialog again and
 * puts the list back. Support messages combine account and shift details with an optional error
 * text.
 */
package app.obvorio.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.featureorder.R
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.component.PickingListActivityComponent
import app.obvorio.featureorder.di.module.PickingListActivityModule
import app.obvorio.featureorder.presentation.fragment.PickingListFragment

import javax.inject.Inject
import javax.inject.Provider

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract

class PickingListActivity : HiveFragmentActivity(),
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Kept as a Provider so the shift is read through get() when a support message is built, not
     * once at injection.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Set by inject(diApp) and also used to inject LoadingFailedFragment; reading it before that
     * throws, because it is lateinit.
     */
    lateinit var activityComponent: PickingListActivityComponent

    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    private lateinit var binding: ActivityBlankBinding

    /**
     * Every intent action, including ACTION_PICKING and no action at all, gives a fresh
     * PickingListFragment.
     */
    private fun getOrdersFragment(): Fragment {
        return when (intent.action) {
            ACTION_PICKING -> PickingListFragment.create()
            else -> PickingListFragment.create()
        }
    }

    /**
     * A null shift address or warehouse id becomes an empty string, and the last format argument
     * is always empty.
     */
    override fun createInfoMsg(): String =
        getResources().getString(
            R.string.full_user_error_msg, account.getName(), userShift.get().address ?: "",
            userShift.get().warehouseId ?: "", account.getMobile(), getScreenDescription(), ""
        )

    override fun getContentContainer(): View? =
        binding.contentFrame

    override fun getFullscreenContainer(): View? =
        binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_picking_list)

    /**
     * The failed screen is popped before the progress dialog is shown and the list fragment is put
     * back, so the restored list appears behind the dialog.
     */
    override fun hideLoadingFailed() {
        val fragmentName = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(fragmentName)
        progressDialog = ProgressDialog.Builder(this)
            .show()
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
    }

    /**
     * With no dialog shown this does nothing; clearing the field lets a later call create a new
     * dialog.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(PickingListActivityModule())
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(this, R.attr.listBackgroundColor))
        // activityComponent must already be set by inject(diApp), or this lateinit read throws.
        activityComponent.inject(this)
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
        // The dialog is shown after the fragment is placed and stays until hideProgress dismisses
        // it.
        progressDialog = ProgressDialog.Builder(this)
            .show()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        super.onDestroy()
    }

    fun replaceFragment(backStack: Boolean, animation: AnimationVariant) {
        replaceFragment(getOrdersFragment(), backStack = backStack, animation = animation)
    }

    /**
     * For example, errorMsg "timeout" adds a newline and "timeout" to the info text; a null or
     * empty errorMsg sends the info text alone.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        var msg = createInfoMsg()
        if (!errorMsg.isNullOrEmpty()) {
            msg = msg + "\n" + errorMsg
        }
        launchSupportChatActivity(this, msg, settingsDataSource.isInAppSupportChatEnabled)
    }

    companion object {
        const val ACTION_PICKING = "picking"

        /**
         * Sets ACTION_PICKING on the intent, though getOrdersFragment gives the same fragment for
         * any action.
         */
        fun startForPicking(context: Context) {
            val intent = Intent(context, PickingListActivity::class.java).apply {
                action = ACTION_PICKING
            }
            context.startActivity(intent)
        }
    }
}
