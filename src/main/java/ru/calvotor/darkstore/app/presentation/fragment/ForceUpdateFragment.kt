/*
 * Shows an app-update screen whose title, description, notes and install target come from the
 * update config held by SettingsDataSource. Dependencies are injected in onAttach, and the layout
 * is inflated in onCreateView. onViewCreated then wires the toolbar close button and fills the
 * texts and the install button once through updateView. onResume asks for remote configs to be
 * fetched each time the screen resumes.
 */
package ru.calvotor.darkstore.app.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.utils.extentions.googlePlayLaunch
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.databinding.FragmentForceUpdateBinding

class ForceUpdateFragment : Fragment()
{

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentForceUpdateBinding

    private lateinit var toolbarHolder: HiveToolbarView
    private lateinit var buttonsHolder: HiveInteractButtonView

    companion object {
        fun create(): ForceUpdateFragment {
            return ForceUpdateFragment()
        }
    }

    /**
     * Injection happens before super.onAttach. The host must be MainActivity with a non-null
     * activityComponent, because onResume and updateView read the lateinit fields and throw if
     * they were never set.
     */
    override fun onAttach(context: Context) {
        if (activity is MainActivity){
            (activity as MainActivity).activityComponent?.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container. The binding is kept so that onViewCreated and
        // updateView can reach its child views.
        binding = FragmentForceUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        settingsDataSource.fetchRemoteConfigs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarHolder = binding.appUpdateToolbar
        buttonsHolder = binding.appUpdateButtons

        // The close click delegates dismissal to MainActivity. With any other host it does
        // nothing.
        toolbarHolder.setCloseBtn(true, 0, {
            if (activity is MainActivity) {
                (activity as MainActivity).hideForceUpdateFragment()
            }
        })

        updateView()
    }

    private fun updateView() {
        val updateConfig = settingsDataSource.forceUpdateConfig

        // When no config is loaded, the views keep their layout defaults and no install button is
        // bound.
        updateConfig?.let { config ->
            toolbarHolder.isVisible = !config.forceUpdate
            binding.appUpdateHeader.text = config.appTitle
            binding.appUpdateDescription.text = config.appDescription
            binding.appUpdateNotes.text = config.appNotes

            buttonsHolder.bindInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = {
                            activity?.let {
                                // When the config has no bundle id, the store page opens for a
                                // fixed package name instead.
                                googlePlayLaunch(it, config.appBundleId ?: "ru.calvotor.darkstore")
                            }
                        },
                        textRes = R.string.force_update_btn_install
                    )
                ),
                layoutInflater
            )
        }
    }
}
