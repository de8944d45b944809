/*
 * Shows a blocking screen with one button that opens the app's store page. start() launches it as
 * the only activity in a new task, so earlier screens are gone and Back leaves the app.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.utils.extentions.googlePlayLaunch
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.databinding.ActivityUpdateRequiredBinding

class UpdateRequiredActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUpdateRequiredBinding

    companion object {

        fun start(context: Context) =
            Intent(context, UpdateRequiredActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK. With both flags every
                // activity already in the task is finished before this one starts.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.run { context.startActivity(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.dr("onCreate")

        // The binding is assigned before setContentView and initUI, which both read the lateinit
        // field.
        binding = ActivityUpdateRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe call skips injection entirely when userComponent is null.
        App.userComponent?.inject(this)

        initUI()
    }

    private fun initUI() = with(binding) {
        // Only one button is bound, and its click handler is updateButtonClicked.
        updateButtons.bindInteractBtns(
            listOf(
                HiveInteractButtonView.InteractBtn(
                    { updateButtonClicked() },
                    R.string.activity_update_required_interact
                )
            ),
            layoutInflater
        )
    }

    private fun updateButtonClicked() {
        googlePlayLaunch(this, "ru.calvotor.darkstore")
    }
}
