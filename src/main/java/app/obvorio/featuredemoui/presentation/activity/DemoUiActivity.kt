/*
 * Hosts the UI demo screen: a toolbar with a back button above a tab strip tied to a ViewPager
 * whose pages come from DemoUiPageAdapter. start launches it with a plain explicit intent that
 * carries no extras. inject builds a fresh DemoUiComponent from the DiApp's provider for each
 * activity instance. showSnackbar shows one fixed string resource through the base class's
 * snackbar extension.
 */
package app.obvorio.featuredemoui.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.obvorio.common.utils.Log
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.databinding.ActivityDemoUiBinding
import app.obvorio.featuredemoui.di.DemoUiComponent
import app.obvorio.featuredemoui.presentation.adapter.DemoUiPageAdapter

class DemoUiActivity : HiveFragmentActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(
                context,
                DemoUiActivity::class.java
            )
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityDemoUiBinding

    override fun getFullscreenContainer(): View? = null

    override fun getScreenDescription() = resources.getString(R.string.screen_description_demo_ui)

    override fun getContentContainer(): View? {
        return null
    }

    override fun inject(diApp: DiApp) {
        DemoUiComponent.init(diApp.diProvider).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before anything below reads it;
        // setContentView then shows its root.
        binding = ActivityDemoUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.dr("onCreate")

        binding.toolbarHeader.apply {
            // The back button finishes this activity rather than navigating elsewhere.
            setBackBtn(true) { finish() }
            toolbarTitle.text = "UI DEMO"
        }

        binding.run {
            // Pages live in the activity's supportFragmentManager; setupWithViewPager then builds
            // one tab per page, titled by the adapter's getPageTitle.
            viewPager.adapter = DemoUiPageAdapter(supportFragmentManager, this@DemoUiActivity)
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    fun showSnackbar() {
        val message = resources.getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item)
        showSnackbar(
            message,
            duration = 2000,
            interactionButtonViewId = R.id.interactionButton,
            actionButtonViewId = R.id.actionButton
        )
    }

}
