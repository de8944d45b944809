/*
 * Shows a screen that requires the user to update, with a single button that calls
 * googlePlaylaunch for a fixed package name. start clears the existing task so this screen is the
 * only one left. onCreate inflates the binding before initUI reads it.
 */
package app.obvorio.hive.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.obvorio.common.utils.Log
import app.obvorio.coreui.utils.extentions.googlePlaylaunch
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.hive.App
import app.obvorio.hive.R
import app.obvorio.hive.databinding.ActivityUpdateRequiredBinding

class UpdateRequiredActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UpdateRequiredActivity::class.java)
            // NEW_TASK allows starting from a non-activity Context. CLEAR_TASK removes all earlier
            // activities, so Back cannot return to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private fun initUI() {
        binding.updateButtons.bindInteractBtns(
            listOf(
                HiveInteractButtonView.InteractBtn({ updateButtonClicked() }, R.string.activity_update_required_interact)
            ),
            layoutInflater
        )
    }

    private fun updateButtonClicked() {
        googlePlaylaunch(this, "ru.calvotor.darkstore")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityUpdateRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.userComponent?.inject(this)
        initUI()
    }

    private lateinit var binding: ActivityUpdateRequiredBinding
}
