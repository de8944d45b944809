/*
 * Runs the roll cage list flow for one supply task. start() puts the task id into the intent, and
 * onCreate reads it back and opens the list fragment for it. Every screen is then added through
 * navigateTo, either to the content container or the fullscreen container, with one back stack
 * entry per fragment class name. Scans go to the visible fragment when it handles barcodes, and
 * support messages add account and shift details. The stored root task id lets hideLoadingFailed
 * reopen the list after a loading failure.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.ActivityRollCageListBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListComponent
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListModule
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageProvider
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageNavigationContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageListFragment
import javax.inject.Provider

class RollCageListActivity : BarcodeScannerActivity(),
    RollCageNavigationContract, SupportChatActivityContract, LoadingFailedFragmentActivityContract {

    companion object {

        /**
         * Intent key written by start() and read in onCreate, so both must use this constant.
         */
        const val EXTRA_SUPPLY_TASK_ID = "extra_supply_task_id"

        fun start(context: Context, taskId: String) {
            val intent = Intent(context, RollCageListActivity::class.java).apply {
                putExtra(EXTRA_SUPPLY_TASK_ID, taskId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in inject(diApp). onCreate uses it right after super.onCreate, so reading it before
     * inject has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: RollCageActivityListComponent
    /**
     * These lateinit fields are read by sendMsgToSupport and createInfoMsg, so they must be
     * assigned before either method runs.
     */
    lateinit var settingsDataSource: SettingsDataSource
    lateinit var account: IAccount
    /**
     * createInfoMsg calls get() twice, so the address and the warehouse id come from two separate
     * get() results.
     */
    lateinit var userShift: Provider<IUserShift>

    /**
     * Stays null when the intent has no task extra, and then hideLoadingFailed does nothing.
     */
    private var rootRollCageTaskId: String? = null

    /**
     * Inflated on first use in setContentView; the container getters then return views from this
     * same binding.
     */
    private val binding by lazy { ActivityRollCageListBinding.inflate(layoutInflater) }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's featureProvider is not a SupplyRollCageProvider.
        activityComponent = (diApp.featureProvider as SupplyRollCageProvider)
            .plus(RollCageActivityListModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        setContentView(binding.root)

        // Initialises ThreeTenABP time-zone data before the first fragment is opened.
        AndroidThreeTen.init(this)

        initUI()

        // If the extra is missing, no fragment is opened and the content frame stays empty.
        val taskId = intent.getStringExtra(EXTRA_SUPPLY_TASK_ID)
        taskId?.let {
            rootRollCageTaskId = it
            openRollCageListFragment(it)
        }
    }

    override fun getContentContainer(): View =
        binding.contentFrame

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    override fun getScreenDescription(): String {
        return getString(ru.calvotor.darkstore.feature_supply_roll_cage.R.string.roll_cage_label)
    }

    override fun sendMsgToSupport(msg: String?) {
        val infoMsg = createInfoMsg()
        // A null or empty msg sends only the info block. For "Scanner froze", the text is the info
        // block, a newline, then "Scanner froze".
        val fullMsg = if (msg.isNullOrEmpty()) {
            infoMsg
        } else {
            "$infoMsg\n$msg"
        }
        launchSupportChatActivity(fullMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun createInfoMsg(): String {
        // Format arguments go in this order: name, address, warehouse id, mobile, screen
        // description, and a last empty string. A null address or warehouse id becomes "".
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

    private fun initUI() {
        with(binding.root) {
            setBackgroundColor(
                getColorByAttr(
                    this@RollCageListActivity,
                    R.attr.backgroundShadowColor
                )
            )
        }
    }

    override fun handleBarcode(barcode: String) {
        // Попробуем найти BarcodeReader фрагмент в верхней части бэкстека и, если находим, то передадим сканирование.
        val topBarcodeHandlerFragment =
            (getVisibleFragment() as? BarcodeHandlerContract)
        // If the visible fragment does not implement BarcodeHandlerContract, the scan is dropped.
        topBarcodeHandlerFragment?.handleBarcode(barcode)
    }

    override fun navigateTo(newFragment: Fragment, isFullscreen: Boolean) {
        // The tag is the class simple name, so a second RollCageListFragment, even for another
        // task id, matches the first one's tag.
        val fragmentTag = newFragment::class.java.simpleName
        // Если уже есть такой фрагмент в бэкстеке - вываливаемся до него,
        // иначе добавляем новый
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            // Flag 0 pops only the entries above the named one, so that fragment ends up on top.
            // No new instance is added, and newFragment is discarded.
            supportFragmentManager.popBackStack(fragmentTag, 0)
            return
        }

        // Fullscreen screens use the fullscreen frame with vertical animation; all others use the
        // content frame with horizontal animation.
        val containerView = if (isFullscreen) getFullscreenContainer() else getContentContainer()
        val animationVariant = if (isFullscreen) {
            HiveFragmentActivity.AnimationVariant.VERTICAL
        } else {
            HiveFragmentActivity.AnimationVariant.HORIZONTAL
        }

        supportFragmentManager.beginTransaction().apply {
            addTransactionAnimations(this, animationVariant)
            // add rather than replace, so the earlier fragments stay in the container underneath.
            add(containerView.id, newFragment, fragmentTag)
            addToBackStack(fragmentTag)
            commit()
        }
        // Применяем транзакцию синхронно
        supportFragmentManager.executePendingTransactions()
    }

    override fun hideLoadingFailed() {
        rootRollCageTaskId?.let { rollCageTaskId ->
            openRollCageListFragment(rollCageTaskId)
            // When a list fragment already exists, openRollCageListFragment pops back to it. Every
            // RollCageListFragment, newest first, is then told to hide its failure state.
            supportFragmentManager.fragments.asReversed().forEach { fragment ->
                val rollCageListFragment = fragment as? RollCageListFragment
                rollCageListFragment?.hideLoadingFailed()
            }

        }
    }

    override fun onBackPressed() {
        // On the list screen, back closes the activity instead of popping the list and leaving an
        // empty container.
        if (getVisibleFragment() is RollCageListFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens the list in the content container with horizontal animation; navigation goes through
     * navigateTo's tag check.
     */
    private fun openRollCageListFragment(taskId: String) {
        navigateTo(
            RollCageListFragment.create(taskId),
            false
        )
    }
}
