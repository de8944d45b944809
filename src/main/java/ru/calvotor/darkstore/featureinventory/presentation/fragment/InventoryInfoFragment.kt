/*
 * Shows an inventory information screen with a toolbar that has a close button and a progress
 * indicator, an app bar whose title visibility is linked to scrolling, and a list filled from a
 * view model shared with the host activity. Dependencies are injected in onAttach only when the
 * host is InventoryActivity. onViewCreated then builds the views, subscribes to the view model's
 * LiveData and asks the view model to update. Field updates replace the adapter contents, and a
 * support event is forwarded to the activity's support chat.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryInfoAdapter
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel

class InventoryInfoFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the instance to the host activity, so the activity's other
     * fragments share it. The factory is read lazily on first access, which must come after
     * injection in onAttach.
     */
    internal val viewModel: InventoryInfoViewModel by activityViewModels { viewModelFactory }
    @Inject
    lateinit var fragmentAdapter: InventoryInfoAdapter
    private lateinit var binding: FragmentLayoutInfoBinding

    companion object {
        fun create(): InventoryInfoFragment {
            return InventoryInfoFragment()
        }
    }

    override fun onAttach(context: Context) {
        val parentActivity = activity
        // With any other host, injection is skipped and both lateinit fields stay unset, so the
        // first use of viewModel or fragmentAdapter throws.
        if (parentActivity is InventoryActivity) {
            parentActivity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeData()
        // Runs after the observers are registered and on every view creation, so each recreated
        // view requests fresh data.
        viewModel.updateData()
    }

    private fun initUI() {
        binding.toolbarHeader.apply {
            setCloseBtn(true, 0, {
                activity?.onBackPressed()
            })
            setBackground(
                context.getResIdByAttr(R.attr.backgroundColor)
            )
        }

        binding.appbar.apply {
            val listener = VisibilityScrollChangeListener()
            listener.linkView(
                this,
                binding.toolbarHeader.toolbarTitle
            )
            listener.useAppBarOverScroll = true

            disableDrag()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they go away with the view while the shared
        // view model lives on.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            binding.toolbarHeader.progress = it
        }
        viewModel.isSendingMessageToSupport.observe(viewLifecycleOwner) {
            // The event is acted on only when getContentIfNotHandled returns true and the host is
            // InventoryActivity. The cast then assumes that activity implements
            // SupportChatActivityContract.
            it.getContentIfNotHandled()?.let { openSupport ->
                val parentActivity = activity
                if (openSupport && parentActivity is InventoryActivity) {
                    (activity as SupportChatActivityContract).sendMsgToSupport()
                }
            }
        }

        // The value is a string resource id. It is resolved and set both as the large header text
        // and as the toolbar title linked to the scroll listener.
        viewModel.toolbarText.observe(viewLifecycleOwner) {
            with(binding.header) {
                setHeaderText(context.resources.getString(it))
                binding.activityHeaderTitle.removePadding(tramsparentTop = true)
            }

            binding.toolbarHeader.apply {
                toolbarTitle.text = context.resources.getString(it)
            }
        }
    }
}
