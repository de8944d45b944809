/*
 * Shows a screen built from the update config held by SettingsDataSource, with one store button
 * and, when the update is optional, a close toolbar. Dependencies are injected in onAttach from
 * the MainActivity component. The view binding is created in onCreateView, and onViewCreated then
 * wires the toolbar and fills the view from forceUpdateConfig. Each resume calls
 * fetchRemoteConfigs and logs a display event, and each pause logs a close event. The close and
 * store actions log their own events; closing asks MainActivity to hide this fragment.
 */
package app.obvorio.hive.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.utils.extentions.googlePlaylaunch
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.hive.R
import app.obvorio.hive.databinding.FragmentForceUpdateBinding
import app.obvorio.hive.presentation.activity.MainActivity
import javax.inject.Inject

class ForceUpdateFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments and sets no Bundle, because all content comes from the injected
         * settings source.
         */
        fun create() = ForceUpdateFragment()
    }

    /**
     * Set only in onAttach when the host is MainActivity, and used by every lifecycle callback and
     * click handler below.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    private lateinit var binding: FragmentForceUpdateBinding

    private lateinit var toolbarHolder: HiveToolbarView

    private lateinit var buttonsHolder: HiveInteractButtonView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are filled before any later callback
        // reads them. If activityComponent is null, the safe call skips injection.
        if (getLifecycleActivity() is MainActivity) {
            ((getLifecycleActivity() as MainActivity).activityComponent)?.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForceUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, so it also fires when the app goes to the background, not only
        // when the fragment is removed.
        analytics.track("hv_update_fragment_closed")
    }

    override fun onResume() {
        super.onResume()
        with(settingsDataSource) {
            // The fetch result is ignored and updateView is not called again here, so the texts
            // stay as read from forceUpdateConfig in onViewCreated.
            fetchRemoteConfigs().also {
                analytics.track("hv_update_fragment_displayed")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both holders must be assigned before updateView, which reads them.
        toolbarHolder = binding.appUpdateToolbar
        buttonsHolder = binding.appUpdateButtons

        with(toolbarHolder) {
            setCloseBtn(
                true,
                0,
                onClose = {
                    analytics.track("hv_update_skip_clicked")
                    if (getLifecycleActivity() is MainActivity) {
                        (getLifecycleActivity() as MainActivity).hideForceUpdateFragment()
                    }
                },
            )
        }

        updateView()
    }

    private fun updateView() {
        // When the config is null, the toolbar and texts keep their layout values and no button is
        // bound.
        settingsDataSource.forceUpdateConfig?.let { config ->
            // The close button is only offered when the update is optional
            toolbarHolder.visibility = if (!config.forceUpdate) View.VISIBLE else View.GONE
            with(binding) {
                appUpdateHeader.text = config.appTitle
                appUpdateDescription.text = config.appDescription
                appUpdateNotes.text = config.appNotes
            }

            // Exactly one button is bound.
            buttonsHolder.bindInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            analytics.track("hv_update_store_clicked")
                            getLifecycleActivity()?.run {
                                // The fixed package name is used only when appBundleId is null.
                                this.googlePlaylaunch(config.appBundleId ?: "com.example.darkstore")
                            }
                        },
                        R.string.force_update_btn_install,
                    ),
                ),
                layoutInflater,
            )
        }
    }
}
