/*
 * Hosts the admin assignment list screen: on creation it inflates a blank layout, injects itself
 * through a component built from the feature provider, places the list fragment and opens a
 * progress dialog that stays until hideProgress is called. Child fragments get their dependencies
 * through the activity's inject methods, which reuse that same component. When loading has failed,
 * hideLoadingFailed drops the failure fragment and retries with a fresh list fragment under a new
 * dialog. Support requests join account and shift details with an optional error text before the
 * support chat is launched.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentListActivityComponent
import ru.calvotor.darkstore.feature_assignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentListActivityModule
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentListFragment
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentListFragmentActivity
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract

class AdminAssignmentListActivity :
    HiveFragmentActivity(),
    AdminAssignmentListFragmentActivity,
    LoadingFailedFragmentActivityContract,
    SupportChatActivityContract {

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Built in inject(diApp) and read again by onCreate and both fragment inject methods, so it
     * must be assigned before any of them runs.
     */
    lateinit var activityComponent: AdminAssignmentListActivityComponent

    private lateinit var binding: ActivityBlankBinding

    /**
     * Null whenever no dialog is open, and hideProgress resets it to null after dismissing.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getContentContainer(): View? {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View? {
        return binding.fullscreenFrame
    }

    override fun getScreenDescription() =
        getString(R.string.screen_description_admin_assignment_list)

    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(tag)
        // The dialog is opened before the new list fragment replaces the old one, so it covers the
        // reload until hideProgress is called.
        progressDialog = ProgressDialog.Builder(this).show()
        replaceFragment(
            AdminAssignmentListFragment.create(), animationVariant = HiveFragmentActivity.AnimationVariant.NONE
        )
    }

    override fun hideProgress() {
        progressDialog?.apply {
            dismiss()
        }
        progressDialog = null
    }

    override fun showProgress() {
    }

    override fun inject(diApp: DiApp) {
        // The cast throws if the app's feature provider is not an AssignmentProvider.
        activityComponent = (diApp.featureProvider as AssignmentProvider)
            .plus(AdminAssignmentListActivityModule())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injected fields such as account and settingsDataSource are usable only after this call,
        // and a lateinit activityComponent that is still unset throws here.
        activityComponent.inject(this)
        initView()
    }

    private fun initView() {
        binding.root.setBackgroundColor(this.getColorByAttr(R.attr.listBackgroundColor))
        replaceFragment(
            AdminAssignmentListFragment.create(), animationVariant = HiveFragmentActivity.AnimationVariant.NONE
        )
        // Shown after the fragment is placed; both this dialog and the one from hideLoadingFailed
        // are closed only through hideProgress.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        // Dismisses any dialog that is still open before the activity is torn down.
        hideProgress()
        super.onDestroy()
    }

    override fun injectAdminAssignmentListFragment(fragment: AdminAssignmentListFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        var message = createInfoMsg()
        // With errorMsg null or empty, only the info text is sent; with "Timeout", the message
        // becomes the info text, a newline, then "Timeout".
        if (!errorMsg.isNullOrEmpty()) {
            message += "\n$errorMsg"
        }
        launchSupportChatActivity(
            this, message, settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    override fun createInfoMsg(): String {
        // A missing shift address or warehouse id becomes an empty string, and userShift.get() is
        // called once per field.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            ""
        )
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun startForAdmin(context: Context) {
            val intent = Intent(context, AdminAssignmentListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
