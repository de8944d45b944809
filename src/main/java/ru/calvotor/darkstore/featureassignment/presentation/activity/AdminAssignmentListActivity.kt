/*
 * Hosts the admin assignment list screen. inject builds activityComponent from the feature
 * provider, and that component then injects this activity and its list and loading-failure
 * fragments. A progress dialog is opened each time a fresh list fragment is placed, and it is
 * closed only by hideProgress. The support chat path builds a user and shift summary with
 * createInfoMsg and optionally appends the caller's text to it.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentListActivityComponent
import ru.calvotor.darkstore.featureassignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentListActivityModule
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentListFragment
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentListFragmentActivity
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView

class AdminAssignmentListActivity : HiveFragmentActivity(),
    AdminAssignmentListFragmentActivity, SupportChatActivityContract, LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Because this is a Provider, createInfoMsg calls get separately for the address and for the
     * warehouse id.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * This is assigned in inject and read by onCreate and both fragment inject methods. Reading it
     * before inject has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: AdminAssignmentListActivityComponent
    private lateinit var binding: ActivityBlankBinding
    /**
     * This is null whenever no dialog is showing.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        fun startForAdmin(context: Context) {
            context.startActivity(Intent(context, AdminAssignmentListActivity::class.java))
        }
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_admin_assignment_list)
    }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if featureProvider is not an AssignmentProvider.
        activityComponent =
            (diApp.featureProvider as AssignmentProvider).plus(AdminAssignmentListActivityModule())
    }

    override fun injectAdminAssignmentListFragment(fragment: AdminAssignmentListFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    /**
     * Nothing opens here, so a dialog appears only where initView and hideLoadingFailed create
     * one.
     */
    override fun showProgress() {
        // no-op
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
        // Clearing the reference means a second call finds null and does nothing, so onDestroy's
        // call after an earlier hide is harmless.
        progressDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before initView, because the container getters and the background color
        // read it.
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This relies on inject having already set activityComponent by this point.
        activityComponent.inject(this)
        initView()
    }

    private fun initView() {
        binding.root.setBackgroundColor(getColorByAttr(R.attr.listBackgroundColor))
        replaceFragment(
            AdminAssignmentListFragment.create(),
            animation = AnimationVariant.NONE
        )
        // The dialog stays open until hideProgress is called.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        // Dismisses any open dialog before the activity is torn down.
        hideProgress()
        super.onDestroy()
    }

    override fun sendMsgToSupport(msg: String?) {
        val infoMsg = createInfoMsg()
        launchSupportChatActivity(
            if (msg.isNullOrEmpty()) {
                infoMsg
            } else {
                infoMsg + "\n" + msg
            },
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    override fun createInfoMsg(): String {
        // A missing address or warehouse id becomes an empty string, and the last format argument
        // is always empty.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, msg: String?) {
        // The qualified super call selects the default body declared in
        // LoadingFailedFragmentActivityContract.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, msg)
    }

    override fun hideLoadingFailed() {
        // The failure fragment is removed by its simple class name. The steps then repeat
        // initView's dialog and fragment placement, without setting the background color.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        progressDialog = ProgressDialog.Builder(this).show()
        replaceFragment(
            AdminAssignmentListFragment.create(),
            animation = AnimationVariant.NONE
        )
    }
}
