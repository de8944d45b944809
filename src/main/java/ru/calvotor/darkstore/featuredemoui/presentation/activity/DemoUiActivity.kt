/*
 * Hosts the UI demo screen: a toolbar with a back button, and a ViewPager whose pages come from
 * DemoUiPageAdapter, linked to a TabLayout. It fits into HiveFragmentActivity by supplying its own
 * injection, a screen description, and null for both container views. start launches the screen
 * from any Context, and showSnackbar shows a sample snackbar with fixed text and button ids.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_demo_ui.databinding.ActivityDemoUiBinding
import ru.calvotor.darkstore.featuredemoui.di.DemoUiComponent
import ru.calvotor.darkstore.featuredemoui.presentation.adapter.DemoUiPageAdapter

class DemoUiActivity : HiveFragmentActivity() {

    companion object {

        fun start(context: Context) {
            Intent(context, DemoUiActivity::class.java).also(context::startActivity)
        }
    }

    private lateinit var binding: ActivityDemoUiBinding

    /**
     * No content or fullscreen container view is given to the base class.
     */
    override fun getContentContainer(): View? =
        null

    override fun getFullscreenContainer(): View? =
        null

    /**
     * Builds a new component on each call and injects this activity; the component is not kept.
     */
    override fun inject(diApp: DiApp) {
        DemoUiComponent.init(diApp.diProvider).inject(this)
    }

    override fun getScreenDescription(): String =
        resources.getString(R.string.screen_description_demo_ui)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.dr("onCreate")

        binding.toolbarHeader.apply {
            // The back button just finishes the activity, and the title is a fixed string rather
            // than a resource.
            setBackBtn(true, { finish() })
            toolbarTitle.text = "UI DEMO"
        }

        // setupWithViewPager, below, fills the tabs from the adapter's page titles and keeps the
        // selected tab and page in step.
        val viewPager = binding.viewPager
        val tabs: TabLayout = binding.tabLayout

        // The adapter gets the support fragment manager and this activity.
        viewPager.adapter = DemoUiPageAdapter(supportFragmentManager, this)

        //connect viewpager and tablayout together
        tabs.setupWithViewPager(viewPager)
    }

    fun showSnackbar() {
        // The text comes from core_ui strings, while both button ids come from this feature's
        // resources, which is why that R is fully qualified.
        showSnackbar(
            text = resources.getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item),
            duration = 2000,
            interactButtonId = ru.calvotor.darkstore.feature_demo_ui.R.id.interactionButton,
            bottomButtonId = ru.calvotor.darkstore.feature_demo_ui.R.id.actionButton,
        )
    }
}
