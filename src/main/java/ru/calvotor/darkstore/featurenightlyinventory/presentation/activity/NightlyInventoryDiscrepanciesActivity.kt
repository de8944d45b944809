/*
 * Hosts the discrepancies flow for one nightly inventory iteration. start puts the iteration id
 * into the intent, and onCreate reads it and shows NightlyInventoryNotInventoriedFragment as the
 * root screen. inject builds an activity-scoped component from the feature provider and keeps it.
 * Loading-failed, product-search and feature fragments are later injected from that same
 * component. Barcodes and product ids go only to the visible fragment.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityComponent
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityModule
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjectorProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProvider
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

class NightlyInventoryDiscrepanciesActivity : NightlyInventoryActivity(),
    LoadingFailedFragmentActivityContract,
    NightlyInventoryFragmentsInjectorProvider {

    /**
     * Lazy, so the binding is inflated on first access, which is setContentView in onCreate.
     */
    private val binding: LayoutActivityTaskBinding by lazy {
        LayoutActivityTaskBinding.inflate(layoutInflater)
    }

    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var activityComponent: NightlyInventoryDiscrepanciesActivityComponent

    companion object {
        private const val EXTRA_ITERATION_ID = "iterationId"

        /**
         * The only shown way to supply the iteration id. An activity launched without this extra
         * fails in onCreate.
         */
        fun start(context: Context, iterationId: String) {
            context.startActivity(
                Intent(context, NightlyInventoryDiscrepanciesActivity::class.java).apply {
                    putExtra(EXTRA_ITERATION_ID, iterationId)
                }
            )
        }
    }

    /**
     * Throws ClassCastException if the app's featureProvider is not a NightlyInventoryProvider.
     * The component is stored because later fragment injections reuse it instead of building a new
     * one.
     */
    override fun inject(diApp: DiApp) {
        (diApp.featureProvider as NightlyInventoryProvider)
            .plus(NightlyInventoryDiscrepanciesActivityModule(this)).also {
                it.inject(this)
                activityComponent = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUI(binding)

        // Runs only on first creation. After recreation, the fragment manager restores the
        // existing screens, and adding the root again would stack a duplicate.
        if (savedInstanceState == null) {
            // The !! throws NullPointerException when the extra is missing.
            val iterationId = intent.getStringExtra(EXTRA_ITERATION_ID)!!

            // The root screen is kept off the back stack, so when it is the only screen,
            // navigateBack finishes the activity.
            replaceFragment(
                NightlyInventoryNotInventoriedFragment.create(iterationId),
                addToBackStack = false
            )
        }
    }

    /**
     * Unlike the base class, only the visible fragment receives the product id; hidden fragments
     * on the stack are skipped.
     */
    override fun onProductFound(selectedProductId: String, index: Int) {
        val fragment = getVisibleFragment()
        (fragment as? ProductIdHandlerContract)?.handleProductId(selectedProductId)
    }

    override fun handleBarcode(barcode: String) {
        val fragment = getVisibleFragment()
        (fragment as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    override fun getScreenDescription(): String =
        getString(R.string.nightly_inventory_discrepancies_label)

    /**
     * The failure screen is tagged with LoadingFailedFragment's simple class name, which is the
     * same key hideLoadingFailed uses to remove it.
     */
    override fun showLoadingFailedFragment(
        failedType: LoadingFailedFragmentView.LoadingFailedType,
        message: String?
    ) {
        replaceFragment(
            LoadingFailedFragment.create(failedType, message),
            LoadingFailedFragment::class.java.simpleName,
            true
        )
    }

    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
    }

    override fun getContentContainer(): WindowInsetsFrameLayout =
        binding.contentFrame

    override fun getFullscreenContainer(): WindowInsetsFrameLayout =
        binding.fullscreenFrame

    /**
     * The same stored component injects both fragment types. inject must therefore have run before
     * these fragments attach, or activityComponent is still uninitialised.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * The activity component itself serves as the injector for this feature's fragments.
     */
    override fun getNightlyInventoryFragmentsInjector(): NightlyInventoryDiscrepanciesActivityComponent =
        activityComponent

    private fun initUI(binding: LayoutActivityTaskBinding) {
        binding.toolbarHeader.run {
            titleTextVisibility = true
            titleTextColor = ContextCompat.getColor(this@NightlyInventoryDiscrepanciesActivity, R.color.text_2)
            toolbarTitle.text = resources.getString(R.string.nightly_inventory_discrepancies_title)
            // The toolbar back button calls navigateBack directly. It pops the stack or finishes
            // the activity without asking the visible fragment through onBackPressedHandled, as
            // onBackPressed does.
            setBackBtn(true, clickListener = { navigateBack() })
        }
    }
}
