/*
 * Hosts the supply package task flow. It reads a task id from the launch intent, opens the task
 * fragment, and sends scanned barcodes and found products to handler fragments. It also supplies a
 * DI component that child fragments are injected from. inject(diApp) must set activityComponent
 * before onCreate runs. Navigation keeps at most one fragment per class by tagging each with its
 * class name.
 */
package ru.calvotor.darkstore.featuresupply.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityComponent
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityModule
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageProvider
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageBaseFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageInfoFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageTaskFragment
import javax.inject.Provider

class SupplyPackageActivity :
	BarcodeScannerActivity(),
	LoadingFailedFragmentActivityContract,
	ProductSearchFragmentContract,
	SupportChatActivityContract,
	SupplyPackageNavigationContract {

	@Inject
	lateinit var settingsDataSource: SettingsDataSource

	/**
	 * Stays null when the launch intent has no task id extra; then the retry and info-button
	 * actions do nothing.
	 */
	private var packageTaskId: String? = null

	@Inject
	lateinit var account: IAccount

	/**
	 * Read through get() at each use in createInfoMsg rather than once at injection.
	 */
	@Inject
	lateinit var userShift: Provider<IUserShift>

	private val binding by lazy { LayoutActivityTaskBinding.inflate(layoutInflater) }

	override fun getFullscreenContainer(): WindowInsetsFrameLayout =
		binding.fullscreenFrame

	override fun getContentContainer(): WindowInsetsFrameLayout =
		binding.contentFrame

	/**
	 * Set by inject(diApp) and used by onCreate and the inject callbacks; reading it earlier
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var activityComponent: SupplyPackageActivityComponent

	override fun inject(diApp: DiApp) {
		// Casts the app's feature provider to SupplyPackageProvider; any other provider type makes
		// this throw ClassCastException.
		activityComponent = (diApp.featureProvider as SupplyPackageProvider).plus(
			SupplyPackageActivityModule(
				activity = this
			)
		)
	}

	override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
		activityComponent.inject(fragment)
	}

	override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
		activityComponent.inject(fragment)
	}

	override fun getScreenDescription(): String =
		getString(R.string.supply_package_activity_description)

	override fun createInfoMsg(): String {
		// Fills the support template with account name, shift address and warehouse id (empty when
		// null), phone, screen description and an empty last argument.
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

	override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, mainMessage: String?) {
		super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, mainMessage)
	}

	/**
	 *  логика показа фрагментов
	 */

	private fun openSupplyPackageTaskFragment(taskId: String) {
		navigateTo(SupplyPackageTaskFragment.create(taskId), fullscreen = false, refresh = false)
	}

	override fun navigateTo(newFragment: Fragment, fullscreen: Boolean, refresh: Boolean) {

		// The simple class name is the tag, so navigating to a second SupplyPackageTaskFragment
		// with another task id reuses the existing instance instead of adding one.
		val fragmentTag = newFragment.javaClass.simpleName

		// With flags 0 the tagged entry stays and everything above it is popped. The existing
		// fragment is asked to refresh only when it is a SupplyPackageBaseFragment.
		supportFragmentManager.findFragmentByTag(fragmentTag)?.let { fragment ->
			supportFragmentManager.popBackStack(fragmentTag, 0)
			(fragment as? SupplyPackageBaseFragment)?.refreshViewModelData(refresh)
			return
		}

		val container: View = if (fullscreen) getFullscreenContainer() else getContentContainer()
		// Fullscreen fragments use the fullscreen container with vertical animation, others the
		// content container with horizontal animation.
		val animations = if (fullscreen) HiveFragmentActivity.AnimationVariant.VERTICAL else HiveFragmentActivity.AnimationVariant.HORIZONTAL

		supportFragmentManager.beginTransaction().apply {
			addTransactionAnimations(this, animations)
			add(container.id, newFragment, fragmentTag)
			// The back stack entry is named with the tag, which the popBackStack(fragmentTag, 0)
			// call above depends on.
			addToBackStack(fragmentTag)
			commit()
		}

		// Runs the commit at once, so the fragment can be found by tag as soon as this returns.
		supportFragmentManager.executePendingTransactions()
	}

	override fun onProductFound(selectedProductId: String, operationId: Int) {
		// Walks the fragments from last to first and hands the id to the first
		// ProductIdHandlerContract found; operationId is not used.
		supportFragmentManager.fragments.apply { reverse() }.firstOrNull { fragment ->
			fragment is ProductIdHandlerContract
		}?.let { fragment ->
			(fragment as? ProductIdHandlerContract)?.handleProductId(selectedProductId)
		}
	}

	/**
	 * Only the visible fragment gets the barcode; if it is not a BarcodeHandlerContract, the
	 * barcode is dropped.
	 */
	override fun handleBarcode(barcode: String) {
		(getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
	}

	/**
	 * спрятать кнопку
	 */

	fun hideActionButton() {
		binding.bottomButton.visibility = false
	}

	override fun onBackPressed() {
		// A fullscreen fragment is popped by default back handling; otherwise back closes the
		// whole activity instead of popping content fragments.
		if (hasFullscreenFragment()) {
			super.onBackPressed()
		} else {
			finish()
		}
	}

	override fun hideLoadingFailed() {
		// Retry after a loading failure: refresh=true makes an existing task fragment be popped
		// back to and reload its data.
		packageTaskId?.let { navigateTo(
				SupplyPackageTaskFragment.create(taskId = it),
				fullscreen = false,
				refresh = true
			)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Injection happens before the content view and fragments are created, so their
		// dependencies are ready.
		activityComponent.inject(this)
		setContentView(binding.root)
		// ThreeTen is initialised before the task fragment opens below.
		AndroidThreeTen.init(this)

		// The task fragment opens only when the extra is present and non-null; otherwise the
		// content area stays empty.
		if (intent.hasExtra(EXTRA_SUPPLY_PACKAGE_TASK_ID)) {
			intent.getStringExtra(EXTRA_SUPPLY_PACKAGE_TASK_ID)?.let { taskId ->
				packageTaskId = taskId
				openSupplyPackageTaskFragment(taskId)
			}
		}

		initUI()
	}

	/**
	 * инициализация тулбара и хэдэра
	 */
	private fun initUI() {
		binding.toolbarHeader.setBackBtn(true, {
			finish()
		})
		// This header button opens the info fragment fullscreen for the current task, and does
		// nothing without a task id.
		binding.toolbarHeader.setCloseBtn(true, 3, {
			packageTaskId?.let {
				navigateTo(
					SupplyPackageInfoFragment.create(bundlePayload = SupplyPackageInfoFragment.BundlePayload(it)),
					fullscreen = true,
					refresh = false
				)
			}
		})
		//скрываем кнопку при старте
		binding.bottomButton.visibility = false
	}

	fun setProgressVisible(isVisible: Boolean) {
		// While busy, the bottom button shows progress and is disabled, and the toolbar shows
		// progress; false reverses all three.
		binding.bottomButton.progress = isVisible
		binding.bottomButton.enabledBtn = !isVisible
		binding.toolbarHeader.progress = isVisible
	}

	fun setToolbarTitle(title: String) {
		binding.toolbarHeader.toolbarTitle.text = title
	}

	/**
	 *  техподдержка
	 */

	override fun sendMsgToSupport(mainMessage: String?) {
		var infoMsg = createInfoMsg()
		// The caller's message is appended on its own line only when it is non-empty.
		if (!mainMessage.isNullOrEmpty()) infoMsg+="\n$mainMessage"
		launchSupportChatActivity(infoMsg, settingsDataSource.isInAppSupportChatEnabled)
	}

	companion object {

		const val EXTRA_SUPPLY_PACKAGE_TASK_ID = "extra_supply_package_task_id"

		/**
		 * Puts the task id under EXTRA_SUPPLY_PACKAGE_TASK_ID, the key onCreate reads.
		 */
		fun start(context: Context, taskId: String) {
			context.startActivity(
				Intent(context, SupplyPackageActivity::class.java).apply {
					putExtra(EXTRA_SUPPLY_PACKAGE_TASK_ID, taskId)
				}
			)
		}
	}
}
