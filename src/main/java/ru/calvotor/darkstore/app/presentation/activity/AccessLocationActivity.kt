/*
 * Shows a screen asking for location access, with a single button that requests the permission.
 * When any permission result arrives, it opens MainActivity with the start-from-login flag
 * received through start, then closes itself. Dependencies come from App.userComponent after the
 * layout is set.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.databinding.ActivityAccessLocationBinding

class AccessLocationActivity : AppCompatActivity() {

    companion object {
        const val EXTRAS_START_FROM_LOGIN = "extras_start_from_login"

        /**
         * start stores startFromLogin under EXTRAS_START_FROM_LOGIN, and
         * onRequestPermissionsResult reads it back with false as the default.
         */
        fun start(context: Context, startFromLogin: Boolean) {
            Intent(context, AccessLocationActivity::class.java)
                .apply {
                    putExtra(EXTRAS_START_FROM_LOGIN, startFromLogin)
                }
                .run(context::startActivity)
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var locationPermission: Permission

    private lateinit var binding: ActivityAccessLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityAccessLocationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // If App.userComponent is null, nothing is injected, and the first button press then
        // throws UninitializedPropertyAccessException on locationPermission.
        App.userComponent?.inject(this)
        initUI()
    }

    private fun initUI() {
        binding.apply {
            locationButtons.bindInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { requestLocationPermission() },
                        R.string.activity_location_access_interact
                    )
                ), layoutInflater
            )
        }
    }

    private fun requestLocationPermission() {
        locationPermission.request(this, 1002)
    }

    /**
     * Neither requestCode nor grantResults is checked, so MainActivity opens whether access was
     * granted or denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MainActivity.start(this, intent.getBooleanExtra(EXTRAS_START_FROM_LOGIN, false))
        finish()
    }

}
