/*
 * Shows a full-screen alert with a title, a description and one retry button, launched as the only
 * screen of a fresh task. onCreate inflates the layout, injects from the user component and passes
 * the intent extras to the view model, then wires the button and the observers. Injection has to
 * come before the first view model access, because the viewModels delegate builds the model with
 * the injected factory. After that, the view model drives everything on screen: progress dialog
 * visibility, both texts, and a relaunch command that the mediator turns into restarting the main
 * flow.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.databinding.ActivityAlarmBinding

class AlarmActivity: AppCompatActivity() {

    companion object {
        fun start(context: Context, title: String?, description: String?) {
            val intent = Intent(context, AlarmActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity from the target task, so
            // Back cannot return to earlier screens. NEW_TASK also allows calling this from a
            // non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(STRING_ALARM_ACTIVITY_TITLE, title)
            intent.putExtra(STRING_ALARM_ACTIVITY_DESCRIPTION, description)
            context.startActivity(intent)
        }

        private const val STRING_ALARM_ACTIVITY_TITLE = "STRING_ALARM_ACTIVITY_TITLE"
        private const val STRING_ALARM_ACTIVITY_DESCRIPTION = "STRING_ALARM_ACTIVITY_DESCRIPTION"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * The delegate reads viewModelFactory on first access, so nothing may touch viewModel before
     * injection runs in onCreate.
     */
    internal val viewModel: AlarmViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityAlarmBinding

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the next call, which is the first viewModel access and so needs the
        // injected factory.
        App.userComponent?.inject(this)
        // A missing extra comes back from getString as null and is passed on unchanged.
        viewModel.setTitleAndDescription(
            intent.extras?.getString(STRING_ALARM_ACTIVITY_TITLE),
            intent.extras?.getString(STRING_ALARM_ACTIVITY_DESCRIPTION)
        )
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.tryAgainButton.bindInteractBtns(
            listOfBtns = listOf(
                HiveInteractButtonView.InteractBtn(
                    textRes = R.string.activity_alert_try_again_button_text,
                    clickListener = { viewModel.tryAgain() })
            ),
            inflater = layoutInflater
        )
    }

    private fun observeViewModel() = with(viewModel) {
        progressIsVisible.observe(this@AlarmActivity) { setProgressDialogVisible(it) }
        titleText.observe(this@AlarmActivity) { binding.alarmTitle.setText(it) }
        descriptionText.observe(this@AlarmActivity) { binding.alarmDescription.setText(it) }
        // The emitted value is ignored, so every emission triggers a relaunch.
        relaunchMainCommand.observe(this@AlarmActivity) { appMediator.relaunchMain(this@AlarmActivity) }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity it is attached to.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        if (visible) {
            // Dismissing any current dialog first means two visible=true emissions in a row still
            // leave only one dialog on screen.
            progressDialog?.dismiss()
            progressDialog =
                ProgressDialog.Builder(this).show()
        } else {
            // If no dialog is showing, a hide request does nothing.
            progressDialog?.run {
                dismiss()
                progressDialog = null
            }
        }
    }
}
