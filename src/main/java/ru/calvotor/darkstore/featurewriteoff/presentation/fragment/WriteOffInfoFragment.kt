/*
 * Shows write-off information: an app bar with a header, a hidden toolbar header whose title is
 * linked to the app bar by a VisibilityScrollChangeListener, and a RecyclerView fed by the
 * presenter's adapter. Between onCreateView and onDestroyView the fragment is the presenter's
 * WriteOffInfoFragmentView, so the presenter can set the title, toggle the toolbar progress and
 * ask the host activity to message support. After initUI it passes the host's taskViewModel and
 * view lifecycle owner to the presenter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffInfoFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffInfoPresenter

/**
 * Экран информации для списания.
 */
class WriteOffInfoFragment : Fragment(),
    WriteOffInfoFragmentView {

    /**
     * ViewBinding
     */
    private lateinit var binding: FragmentLayoutInfoBinding

    /**
     * Презентер.
     */
    @Inject
    lateinit var presenter: WriteOffInfoPresenter

    /**
     * Инициализация UI.
     */
    private fun initUI() {
        // инициализация hidden header
        binding.toolbarHeader.apply {
            // Closing goes through the host activity's back handling.
            setCloseBtn(true, 0, {
                activity?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
        }

        binding.appbar.run {
            VisibilityScrollChangeListener().apply {
                linkView(this@run, binding.toolbarHeader.toolbarTitle)
                useAppBarOverScroll = true
            }

            disableDrag()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
    }

    override fun hideProgress() {
        binding.toolbarHeader.progress = false
    }

    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        // The binding is inflated first, so presenter callbacks such as showProgress can touch it
        // from here on; unlinking in onDestroyView happens before super, so no callback reaches a
        // destroyed view.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the adapter is attached before the presenter gets its view model;
        // with a host other than WriteOffTaskActivity, setViewModel is skipped.
        initUI()
        (activity as? WriteOffTaskActivity)?.let {
            presenter.setViewModel(
                it.taskViewModel,
                viewLifecycleOwner
            )
        }
    }

    override fun sendMessageToSupport() {
        (activity as? WriteOffTaskActivity)?.sendMsgToSupport()
    }

    /**
     * The same string goes to both the app bar header and the hidden toolbar title, so both show
     * one title.
     */
    override fun setToolbarText(@StringRes strRes: Int) {
        with(binding.header) {
            setHeaderText(context.resources.getString(strRes))
            binding.activityHeaderTitle.removePadding(tramsparentTop = true)
        }

        with(binding.toolbarHeader) {
            toolbarTitle.text = context.resources.getString(strRes)
        }
    }

    override fun showProgress() {
        binding.toolbarHeader.progress = true
    }

    companion object {

        fun create(): WriteOffInfoFragment {
            return WriteOffInfoFragment()
        }
    }
}
