/*
 * Shows a one-button screen that asks for location permission and then moves on to the main
 * screen. The button triggers the system permission request. When the result arrives, the activity
 * starts MainActivity with the from-login flag it was launched with and closes itself.
 */
package app.obvorio.hive.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.hive.App
import app.obvorio.hive.R
import app.obvorio.hive.databinding.ActivityAccessLocationBinding
import javax.inject.Inject
import javax.inject.Named

class AccessLocationActivity : AppCompatActivity() {

    @Inject @field:Named("Location") lateinit var locationPermission: Permission
    @Inject lateinit var analytics: Analytics

    private lateinit var binding: ActivityAccessLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityAccessLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before the button can be tapped, because the button's action reads
        // the lateinit locationPermission; when there is no user component, the injected fields
        // stay unset.
        App.userComponent?.inject(this)
        initUI()
    }

    private fun initUI() {
        binding.locationButtons.bindInteractBtns(
            listOf(
                HiveInteractButtonView.InteractBtn({ requestLocationPermission() }, R.string.activity_location_access_interact)
            ),
            layoutInflater
        )
    }

    private fun requestLocationPermission() {
        locationPermission.request(this, 1002)
    }

    /**
     * Neither the request code nor grantResults is checked, so the user reaches MainActivity
     * whether permission was granted or denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        MainActivity.start(this, intent.getBooleanExtra(EXTRAS_START_FROM_LOGIN, false))
        finish()
    }

    companion object {
        const val EXTRAS_START_FROM_LOGIN = "extras_start_from_login"

        /**
         * fromLogin is stored under EXTRAS_START_FROM_LOGIN and read back in
         * onRequestPermissionsResult, defaulting to false when absent.
         */
        fun start(context: Context, fromLogin: Boolean) {
            val intent = Intent(context, AccessLocationActivity::class.java)
                .apply {
                    putExtra(EXTRAS_START_FROM_LOGIN, fromLogin)
                }
            context.startActivity(intent)
        }
    }
}
