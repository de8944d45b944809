/*
 * Hosts one nightly inventory task, picked by the task id and first-iteration flag that start puts
 * into the launching intent. inject builds a per-activity DI component from the feature provider,
 * and that component serves the activity and the fragments it hosts. onCreate needs that component
 * before it can inject the activity's own fields. It then reads the extras and opens either the
 * product scan screen or the second-pass tabs. A retry from the loading-failed screen asks the
 * view model to fetch the task again.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjectorProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityComponent
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityModule
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

class NightlyInventoryTaskActivity : NightlyInventoryActivity(),
    LoadingFailedFragmentActivityContract, NightlyInventoryFragmentsInjectorProvider {

    override fun getScreenDescription() = getString(R.string.nightly_inventory_label)

    /**
     * Built in inject(diApp); being lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityComponent: NightlyInventoryTaskActivityComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    private val binding: LayoutActivityTaskBinding by lazy {
        LayoutActivityTaskBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * activityComponent.inject(this) in onCreate has set viewModelFactory.
     */
    private val viewModel: NightlyInventoryTaskActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NightlyInventoryTaskActivityViewModel::class.java]
    }

    /**
     * The cast fails with ClassCastException if the app's feature provider is not a
     * NightlyInventoryProvider.
     */
    override fun inject(diApp: DiApp) {
        val provider = diApp.featureProvider as NightlyInventoryProvider
        activityComponent = provider.plus(NightlyInventoryTaskActivityModule(this))
    }

    /**
     * Hosted fragments call these to get their dependencies from this activity's component instead
     * of building their own.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) = activityComponent.inject(fragment)

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) = activityComponent.inject(fragment)

    override fun getNightlyInventoryFragmentsInjector(): NightlyInventoryTaskActivityComponent = activityComponent

    /**
     * A retry here fetches the task again through the view model rather than removing the failure
     * fragment from the stack.
     */
    override fun hideLoadingFailed() {
        viewModel.fetchTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are injected only after super.onCreate, which relies on inject(diApp) having
        // already set activityComponent.
        activityComponent.inject(this)
        setContentView(binding.root)
        initUI()
        // Defaults to true when the extra is absent, so a launch without the flag opens the
        // first-iteration scan screen.
        val isFirstIteration = intent.getBooleanExtra(EXTRA_NIGHTLY_INVENTORY_IS_FIRST_ITERATION, true)
        // The non-null assertion throws NullPointerException if the intent carries no task id, so
        // callers should launch through start.
        val taskId = intent.getStringExtra(EXTRA_NIGHTLY_INVENTORY_TASK_ID)!!
        // On recreation the fragment manager restores the fragments it already shows, so opening
        // the task again would add a duplicate.
        if (savedInstanceState == null) openTask(isFirstIteration, taskId)
    }

    private fun initUI() {
        binding.toolbarHeader.apply {
            titleTextVisibility = true
            titleTextColor = ContextCompat.getColor(this@NightlyInventoryTaskActivity, R.color.text_2)
            toolbarTitle.text = resources.getString(R.string.nightly_inventory_task_default_title)
            setBackBtn(true, { navigateBack() })
        }
    }

    /**
     * true opens the product scan screen; false opens the second-pass tabs, both for the same
     * taskId.
     */
    private fun openTask(isFirstIteration: Boolean, taskId: String){
        if(isFirstIteration) {
            navigateTo(NightlyInventoryScanProductFragment.create(taskId), false, false)
        } else {
            // The tabs screen replaces the content with no back stack entry and no transition
            // animation.
            replaceFragment(
                NightlyInventorySecondPassTabsFragment.create(taskId),
                addToBackStack = false,
                animation = HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    companion object {
        const val EXTRA_NIGHTLY_INVENTORY_TASK_ID = "extra_nightly_inventory_task_id"
        const val EXTRA_NIGHTLY_INVENTORY_IS_FIRST_ITERATION = "extra_nightly_inventory_is_first_iteration"
        /**
         * Both extras read in onCreate are set here, so this is the launch path that satisfies the
         * task id assertion.
         */
        fun start(context: Context, taskId: String, isFirstIteration: Boolean) {
            val intent = Intent(context, NightlyInventoryTaskActivity::class.java)
            intent.putExtra(EXTRA_NIGHTLY_INVENTORY_TASK_ID, taskId)
            intent.putExtra(EXTRA_NIGHTLY_INVENTORY_IS_FIRST_ITERATION, isFirstIteration)
            context.startActivity(intent)
        }
    }
}
