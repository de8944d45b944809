/*
 * Shows the list of nightly inventory tasks and routes the user from it into a single task. inject
 * builds a per-activity DI component and injects the activity right away, and hosted fragments
 * take their dependencies from the same component. Selecting a list item goes through the mediator
 * with the item's task id and first-iteration flag. Scanned barcodes and found product ids are
 * forwarded to whichever fragment is visible. The loading-failed screen is added and removed under
 * one shared fragment tag.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjectorProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksActivityModule
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksListActivityComponent
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.presentation.NightlyInventoryTasksNavigationContract
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

class NightlyInventoryTasksListActivity : NightlyInventoryActivity(),
    LoadingFailedFragmentActivityContract, NightlyInventoryTasksNavigationContract,
    NightlyInventoryFragmentsInjectorProvider {

    override fun getScreenDescription() = getString(R.string.nightly_inventory_tasks_label)

    /**
     * Set in inject(diApp); the injectors below and getNightlyInventoryFragmentsInjector read it,
     * so they must not be called earlier.
     */
    private lateinit var activityComponent: NightlyInventoryTasksListActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var nightlyInventoryMediator: NightlyInventoryMediator

    private val binding: ActivityBlankBinding by lazy {
        ActivityBlankBinding.inflate(layoutInflater)
    }

    override fun inject(diApp: DiApp) {
        val provider = diApp.featureProvider as NightlyInventoryProvider
        // Unlike the task activity, this one injects its own fields as soon as the component is
        // built, not in onCreate.
        activityComponent = provider.plus(NightlyInventoryTasksActivityModule(this)).apply {
            inject(this@NightlyInventoryTasksListActivity)
        }
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) = activityComponent.inject(fragment)

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) = activityComponent.inject(fragment)

    /**
     * Removes the failure screen by the same simpleName tag that showLoadingFailedFragment uses,
     * so the two tags must stay equal.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
    }

    /**
     * The mediator opens the task, passing the item's id and whether it is in its first iteration.
     */
    override fun navigateToTask(task: NightlyInventoryTaskListItem) {
        val isFirstIteration = task.isFirstIteration
        task.taskId.let { taskId ->
            nightlyInventoryMediator.openNightlyInventoryTask(this, taskId, isFirstIteration)
        }
    }

    override fun getNightlyInventoryFragmentsInjector(): NightlyInventoryTasksListActivityComponent = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))
        // Adds the list only on a fresh start; after recreation the fragment manager has already
        // restored it.
        if (savedInstanceState == null) {
            replaceFragment(NightlyInventoryTasksListFragment.create(), addToBackStack = false)
        }
    }

    /**
     * If the visible fragment does not implement BarcodeHandlerContract, the barcode is dropped
     * and Unit is returned.
     */
    override fun handleBarcode(barcode: String) = (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode) ?: Unit

    /**
     * Only the product id is forwarded; quantity is ignored, and nothing happens if the visible
     * fragment does not handle product ids.
     */
    override fun onProductFound(selectedProductId: String, quantity: Int) {
        (getVisibleFragment() as? ProductIdHandlerContract)?.handleProductId(selectedProductId)
    }

    /**
     * Tagged with the class simpleName so hideLoadingFailed can find and remove this fragment
     * later.
     */
    override fun showLoadingFailedFragment(failedType: LoadingFailedFragmentView.LoadingFailedType, errorMessage: String?) {
        replaceFragment(
            LoadingFailedFragment.create(failedType, errorMessage),
            LoadingFailedFragment::class.java.simpleName,
            true
        )
    }
    override fun getContentContainer(): WindowInsetsFrameLayout = binding.contentFrame
    override fun getFullscreenContainer(): WindowInsetsFrameLayout = binding.fullscreenFrame

    companion object {
        /**
         * Starts the list with no extras; the list needs no input to show its tasks.
         */
        fun start(context: Context) {
            val intent = Intent(context, NightlyInventoryTasksListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
