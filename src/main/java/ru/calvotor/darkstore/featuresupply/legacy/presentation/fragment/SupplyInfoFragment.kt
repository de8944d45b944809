/*
 * Shows a supply task's information list inside SupplyTaskActivity, under a collapsing header
 * whose title is repeated in the toolbar. The presenter is linked when the view is created and
 * unlinked when it is destroyed. After the views and adapter are set up, the presenter observes
 * the host activity's view model under the view lifecycle. It calls back to set titles, toggle
 * progress, and send or copy a SupportInfoCopy support message that the host activity builds.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupportMsgType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyInfoFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyInfoFragmentPresenter
import androidx.fragment.app.Fragment

class SupplyInfoFragment : Fragment(), SupplyInfoFragmentView {

    /**
     * Assigned only through the host's component in onAttach; no code in this class sets it, so
     * any other host leaves it uninitialized.
     */
    lateinit var presenter: SupplyInfoFragmentPresenter
    private lateinit var binding: FragmentLayoutInfoBinding

    override fun onAttach(context: Context) {
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        presenter.linkView(this)
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first, so the recycler view already holds the presenter's adapter when
        // observeTask starts delivering the task.
        initView()

        if (activity is SupplyTaskActivity) {
            presenter.observeTask(
                (activity as SupplyTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }

    }

    private fun initView() {
        binding.toolbarHeader.apply {
            // Closing goes through the host's back press and does nothing when detached.
            setCloseBtn(true, 0, { activity?.onBackPressed() })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
        }

        val appBar = binding.appbar

        VisibilityScrollChangeListener().apply {
            linkView(appBar, binding.toolbarHeader.toolbarTitle)
            useAppBarOverScroll = true
        }

        binding.appbar.disableDrag()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns this adapter and supplies the list rows.
            adapter = presenter.fragmentAdapter
        }


    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun sendMsgSupport() {
        (activity as? SupplyTaskActivity)?.run {
            sendMsgToSupportWithType(
                type = SupportMsgType.SupportInfoCopy(),
            )
        }
    }

    override fun showProgress() {
        binding.toolbarHeader.progress = true
    }

    override fun hideProgress() {
        binding.toolbarHeader.progress = false
    }

    override fun setToolbarText(toolbarText: String) {
        // The same text goes to both the large header and the collapsed toolbar title, so either
        // app bar state shows it.
        val header = binding.header
        header.setHeaderText(toolbarText)
        header.binding.activityHeaderTitle.removePadding(tramsparentBottom = true)
        binding.toolbarHeader.toolbarTitle.text = toolbarText
    }

    override fun copyMsgSupport() {
        // With no SupplyTaskActivity host, the message falls back to an empty string, and that
        // empty string is still copied if a context exists.
        val msg = (activity as? SupplyTaskActivity)?.createInfoMsg(SupportMsgType.SupportInfoCopy())
            ?: ""
        // Nothing is copied while the fragment has no context.
        context?.let {
            CommonUtils.copyToClipboard(it, msg)
        }
    }

    companion object {
        /**
         * Takes no arguments because the task comes from the host activity's view model.
         */
        fun create(): SupplyInfoFragment {
            return SupplyInfoFragment()
        }
    }
}
