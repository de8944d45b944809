/*
 * Hosts the roll-cage evaluation screen for the root task ID passed in the launching intent. The
 * DI component is built in inject and used in onCreate, which then inflates the layout,
 * initialises ThreeTen and opens RollCageEvaluationFragment. navigateTo serves screens through
 * RollCageNavigationContract, so one class's fragment exists once per back stack. Back pressed on
 * the evaluation screen closes the activity.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.ActivityRollCageListBinding
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityModule
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageProvider
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageNavigationContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEvaluationFragment

class RollCageEvaluationActivity : HiveFragmentActivity(), RollCageNavigationContract {

    companion object {
        const val EXTRA_ROOT_TASK_ID = "extra_root_task_id"

        /**
         * Stores rootTaskId under EXTRA_ROOT_TASK_ID, the same key onCreate reads back.
         */
        fun start(context: Context, rootTaskId: String) {
            val intent =
                Intent(context, RollCageEvaluationActivity::class.java).apply {
                    putExtra(EXTRA_ROOT_TASK_ID, rootTaskId)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in inject; if that has not run before onCreate reaches activityComponent.inject,
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: RollCageEvaluationActivityComponent

    /**
     * Inflated lazily on first use in setContentView, and the same instance supplies both frames
     * returned by the container getters.
     */
    private val binding: ActivityRollCageListBinding by lazy {
        ActivityRollCageListBinding.inflate(layoutInflater)
    }

    private var rootRollCageTaskId: String? = null

    override fun inject(diApp: DiApp) {
        // The unchecked cast throws ClassCastException if the app's featureProvider is not a
        // SupplyRollCageProvider.
        activityComponent =
            (diApp.featureProvider as SupplyRollCageProvider).plus(
                RollCageEvaluationActivityModule(this)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        setContentView(binding.root)
        AndroidThreeTen.init(this)
        val rootTaskId = intent.getStringExtra(EXTRA_ROOT_TASK_ID)
        // Without the extra nothing is opened and rootRollCageTaskId stays null, leaving the
        // content frame empty.
        rootTaskId?.let {
            rootRollCageTaskId = it
            openRollCageListFragment(it)
        }
    }

    private fun openRollCageListFragment(rollCageTaskId: String) {
        navigateTo(RollCageEvaluationFragment.create(rollCageTaskId), false)
    }

    override fun getScreenDescription(): String = getString(R.string.roll_cage_label)

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    override fun navigateTo(newFragment: Fragment, fullscreen: Boolean) {
        // The class's simple name serves as both the fragment tag and the back-stack entry name,
        // so two instances of the same class share one tag.
        val tag = newFragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            // Flag 0 pops only the entries above the tagged one and keeps it; the newFragment
            // passed in, with its arguments, is dropped and the existing instance is shown again.
            supportFragmentManager.popBackStack(tag, 0)
            return
        }
        // Fullscreen screens go into the fullscreen frame with vertical animations, and all other
        // screens go into the content frame with horizontal animations.
        val container = if (fullscreen) getFullscreenContainer() else getContentContainer()
        val variant = if (fullscreen) {
            AnimationVariant.VERTICAL
        } else {
            AnimationVariant.HORIZONTAL
        }
        supportFragmentManager.beginTransaction().apply {
            addTransactionAnimations(this, variant)
            add(container.id, newFragment, tag)
            // The entry is named with the same tag, so the popBackStack(tag, 0) above can find it
            // later.
            addToBackStack(tag)
            commit()
        }

        supportFragmentManager.executePendingTransactions() // чтобы фрагмент сразу был доступен для поиска
    }

    override fun onBackPressed() {
        // The evaluation was added with addToBackStack. Popping it would leave an empty container,
        // so back on the evaluation closes the activity instead.
        if (getVisibleFragment() is RollCageEvaluationFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
