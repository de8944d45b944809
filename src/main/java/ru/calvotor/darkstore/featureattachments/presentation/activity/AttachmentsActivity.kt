/*
 * Hosts the attachments flow for one supply task. It reads the task id and evaluation flag from
 * its start intent and hands them to its view model. It then reacts to that view model's live data
 * by setting the toolbar title, showing fragments, toggling a progress dialog and opening other
 * screens through mediators. navigateTo places fragments in a content frame or a fullscreen frame
 * and tags them by class name, so it returns to an existing entry of that class instead of adding
 * another.
 */
package ru.calvotor.darkstore.featureattachments.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.feature_attachments.databinding.ActivityAttachmentsBinding
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityComponent
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityModule
import ru.calvotor.darkstore.featureattachments.di.AttachmentsProvider
import ru.calvotor.darkstore.featureattachments.presentation.AttachmentsNavigationContract
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentViewImageFragment
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentsFragment
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsActivityViewModel

class AttachmentsActivity : HiveFragmentActivity(),
    AttachmentsNavigationContract {

    companion object {
        const val EXTRA_TASK_ID = "extra_task_id"

        const val EXTRA_IS_NEED_EVALUATION = "extra_is_need_evaluation"

        /**
         * Builds the launch intent with the task id and evaluation flag that onCreate reads back;
         * the flag defaults to false.
         */
        fun start(context: Context, taskId: String, isNeedEvaluation: Boolean = false) {
            Intent(context, AttachmentsActivity::class.java)
                .apply {
                    putExtra(EXTRA_TASK_ID, taskId)
                    putExtra(EXTRA_IS_NEED_EVALUATION, isNeedEvaluation)
                }.run { context.startActivity(this) }
        }
    }

    override fun getScreenDescription(): String = getString(R.string.supply_add_document_title)

    private val binding by lazy {
        ActivityAttachmentsBinding.inflate(layoutInflater)
    }

    lateinit var activityComponent: AttachmentsActivityComponent

    lateinit var supplyMediator: SupplyMediator

    lateinit var rollCageMediator: SupplyRollCageMediator

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda is read on first access of viewModel, so viewModelFactory must be
     * assigned before observeViewModel runs in onCreate.
     */
    private val viewModel: AttachmentsActivityViewModel by viewModels { viewModelFactory }

    private var progressDialog: ProgressDialog? = null

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun inject(diApp: DiApp) {
        // Fails with a ClassCastException if the app's feature provider is not an
        // AttachmentsProvider.
        activityComponent = (diApp.featureProvider as AttachmentsProvider)
            .plus(AttachmentsActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidThreeTen.init(this)
        // Must run before initUI and observeViewModel, both of which reach the view model through
        // the factory.
        activityComponent.inject(this)
        setContentView(binding.root)
        initUI()
        observeViewModel()
        viewModel.isNeedEvaluation = intent.getBooleanExtra(EXTRA_IS_NEED_EVALUATION, false)
        // Throws if the intent carries no task id; start always supplies one.
        viewModel.initWithTaskId(intent.getStringExtra(EXTRA_TASK_ID)!!)
    }

    override fun navigateTo(newFragment: Fragment, isFullscreen: Boolean) {
        val tag = newFragment.javaClass.simpleName
        when {
            // A fragment of this type is already in the back stack: return to it
            supportFragmentManager.findFragmentByTag(tag) != null -> {
                // Flag 0 keeps the tagged entry and pops only the entries above it, which makes
                // that fragment visible again.
                supportFragmentManager.popBackStack(tag, 0)
            }

            else -> {
                // Fullscreen fragments slide vertically in the fullscreen frame; all others slide
                // horizontally in the content frame.
                val container = if (isFullscreen) getFullscreenContainer() else getContentContainer()
                val animX = if (isFullscreen) AnimationVariant.VERTICAL else AnimationVariant.HORIZONTAL
                supportFragmentManager.beginTransaction().run {
                    addTransactionAnimations(this, animX)
                    add(container.id, newFragment, tag)
                    addToBackStack(tag)
                    commit()
                }
                // Runs the commit at once, so the next call to navigateTo finds the new tag
                // through findFragmentByTag.
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun initUI() {
        binding.toolbarHeader.setCloseBtn(true, 0, { viewModel.askIsGoBackFromAttachments() })
    }

    override fun onBackPressed() {
        // The image viewer closes with the default back behaviour; on every other screen the view
        // model decides what back does.
        if(getVisibleFragment() is AttachmentViewImageFragment) {
            super.onBackPressed()
        } else viewModel.onBackPressedClicked()
    }

    private fun observeViewModel() {
        viewModel.run {
            supplyTask.observe(this@AttachmentsActivity) { task ->
                binding.toolbarHeader.toolbarTitle.text = task?.supplyInfo?.counterpartyName
                // A later emission finds the AttachmentsFragment tag already present and pops back
                // to it instead of adding a copy. A null taskId is passed as an empty string.
                navigateTo(AttachmentsFragment.create(viewModel.taskId ?: ""), false)
            }
            progressIsVisible.observe(this@AttachmentsActivity) { setProgressIsVisible(it) }
            openSupplyListCommand.observe(this@AttachmentsActivity) {
                supplyMediator.openSuppliesList(this@AttachmentsActivity)
            }
            openEvaluationCommand.observe(this@AttachmentsActivity) {
                // A null evaluation value is ignored.
                rollCageMediator.openSupplyRollCageEvaluation(this@AttachmentsActivity, it ?: return@observe)
            }
        }
    }

    private fun setProgressIsVisible(isVisible: Boolean) {
        // Hiding dismisses the current dialog and clears the reference, so a second hide does
        // nothing.
        progressDialog = if (isVisible) {
            ProgressDialog.Builder(this)
                .show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }
}
