/*
 * Hosts the parcel placement flow for one task whose id comes from an intent extra. The screen is
 * built in onCreate: it injects dependencies, opens the task tab host and sets up the toolbar.
 * Fragments are stacked through navigateTo, which keys each one by class name so that returning to
 * a screen pops back to it instead of adding a duplicate. Scanned barcodes go to the visible
 * fragment if it handles barcodes. The activity also builds the support-chat message and reopens
 * the task screen when the loading-failed screen is dismissed.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementActivityComponent
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementProvider
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule
import ru.calvotor.darkstore.featureparcelplacement.presentation.ParcelPlacementNavigationContract
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementInfoFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTabHostFragment

class ParcelPlacementActivity : BarcodeScannerActivity(), ParcelPlacementNavigationContract,
        SupportChatActivityContract, LoadingFailedFragmentActivityContract {

    @Inject lateinit var account: IAccount
    @Inject lateinit var userShift: Provider<IUserShift>
    @Inject lateinit var settingsDataSource: SettingsDataSource

    /**
     * Assigned in inject(diApp) and lateinit, so reading it before then throws; it also injects
     * the loading-failed fragment.
     */
    lateinit var activityComponent: ParcelPlacementActivityComponent

    /**
     * Null when the intent has no task id, and then hideLoadingFailed and the toolbar close button
     * do nothing.
     */
    private var parcelPlacementTaskId: String? = null

    private val binding: LayoutActivityTaskBinding by lazy { LayoutActivityTaskBinding.inflate(layoutInflater) }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's feature provider is not a
        // ParcelPlacementProvider; plus builds a component bound to this activity.
        activityComponent = (diApp.featureProvider as ParcelPlacementProvider)
                .plus(ParcelPlacementActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields; activityComponent must already be set by inject(diApp) at this
        // point.
        activityComponent.inject(this)
        setContentView(binding.root)
        // Initialises the ThreeTenABP time-zone data used by the java.time backport.
        AndroidThreeTen.init(this)

        // Without the extra no fragment is opened and only the toolbar is shown.
        intent.getStringExtra(EXTRA_PARCEL_PLACEMENT_TASK_ID)?.let {
            parcelPlacementTaskId = it
            openParcelPlacementTaskFragment(it)
        }

        initUI()
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, message: String?) {
        // super<...> explicitly selects the default implementation from
        // LoadingFailedFragmentActivityContract.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, message)
    }

    override fun hideLoadingFailed() {
        // The tab host's tag is usually still registered, so navigateTo pops back to it rather
        // than adding a second one.
        parcelPlacementTaskId?.let { openParcelPlacementTaskFragment(it) }
    }

    /**
     * A null shift address or warehouse id is passed as a blank value, so the format call still
     * gets every argument.
     */
    override fun createInfoMsg(): String =
            resources.getString(ru.calvotor.darkstore.core_ui.R.string.full_user_error_msg,
                    account.name, userShift.get().address ?: "", userShift.get().warehouseId ?: "", account.mobile, getScreenDescription(),
                    ""
            )

    override fun getScreenDescription() = getString(R.string.parcel_placement_description)

    /**
     * A null or empty msg sends the info block alone; otherwise the user text follows it on a new
     * line.
     */
    override fun sendMsgToSupport(msg: String?) {
        val infoMsg = createInfoMsg()

        launchSupportChatActivity(
                if (msg.isNullOrEmpty()) infoMsg else "$infoMsg\n$msg",
                settingsDataSource.isInAppSupportChatEnabled
        )
    }

    private fun initUI() = with(binding) {
        toolbarHeader.setBackBtn(true, {
            finish()
        })

        // Opens the info screen fullscreen for the current task.
        toolbarHeader.setCloseBtn(true, 3, {
            parcelPlacementTaskId?.let {
                navigateTo(ParcelPlacementInfoFragment.create(it), true)
            }
        })
        toolbarHeader.toolbarTitle.apply {
            setText(R.string.parcel_placement_description)
            setTextColor(getColorByAttr(this@ParcelPlacementActivity, ru.calvotor.darkstore.core_ui.R.attr.text2Color))
        }

        bottomButton.visibility = false
    }

    private fun openParcelPlacementTaskFragment(taskId: String) {
        Log.d(taskId)
        navigateTo(ParcelPlacementTabHostFragment.create(taskId), false)
    }

    override fun getContentContainer(): View = binding.contentFrame
    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    /**
     * Back from the tab host ends the activity; on other fragments the default handling pops the
     * back stack.
     */
    override fun onBackPressed() {
        if (getVisibleFragment() is ParcelPlacementTabHostFragment) {
            finish()
        }

        super.onBackPressed()
    }

    /**
     * Since the tag is the simple class name, there is at most one fragment of each class on the
     * stack. If one exists, the passed instance is discarded even if it was built for another
     * task. For example, with Info shown above TabHost, navigating to a new TabHost pops Info and
     * shows the existing TabHost.
     */
    override fun navigateTo(newFragment: Fragment, isFullscreen: Boolean) {
        val tag = newFragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            // Flag 0 pops only the entries above the tagged one and keeps it.
            supportFragmentManager.popBackStack(tag, 0)
        } else {
            // Fullscreen screens go into the fullscreen frame and animate vertically; others go
            // into the content frame and animate horizontally.
            val container = if (isFullscreen) getFullscreenContainer() else getContentContainer()
            val animationVariant = if (isFullscreen) {
                HiveFragmentActivity.AnimationVariant.VERTICAL
            } else {
                HiveFragmentActivity.AnimationVariant.HORIZONTAL
            }
            supportFragmentManager
                    .beginTransaction()
                    .apply { addTransactionAnimations(this, animationVariant) }
                    .add(container.id, newFragment, tag)
                    .addToBackStack(tag)
                    .commit()
            // Runs the commit now, so the fragment can be found by tag and is visible straight
            // away, for example to barcode handling.
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Barcodes are dropped when the visible fragment does not implement BarcodeHandlerContract.
     */
    override fun handleBarcode(barcode: String) {
        (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    companion object {
        const val EXTRA_PARCEL_PLACEMENT_TASK_ID = "extra_parcel_placement_task_id"

        /**
         * Puts the task id into the extra that onCreate reads, then starts the activity.
         */
        fun start(context: Context, taskId: String) = with(Intent(context, ParcelPlacementActivity::class.java)) {
            putExtra(EXTRA_PARCEL_PLACEMENT_TASK_ID, taskId)
            context.startActivity(this)
        }
    }
}
