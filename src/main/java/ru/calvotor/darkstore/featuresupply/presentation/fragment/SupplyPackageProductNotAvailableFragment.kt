/*
 * Shows a screen listing rows for a supply task whose id arrives as a parcelable argument. The
 * fragment is built through create and gets its view model factory and adapter injected from the
 * hosting SupplyPackageActivity. Once the view exists, it asks the view model to load data for the
 * task id. Lists emitted by the view model replace the adapter contents, and support events become
 * a message sent through the activity.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyPackageNotAvailableBinding
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductNotAvailableViewModel

class SupplyPackageProductNotAvailableFragment : SupplyPackageBaseFragment() {
    private lateinit var binding: FragmentSupplyPackageNotAvailableBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var  fragmentAdapter: SupplyPackageAmountFragmentAdapter

    /**
     * Created lazily on first access, which happens in observeViewModel after onAttach has
     * injected the factory.
     */
    internal val viewModel: SupplyPackageProductNotAvailableViewModel by viewModels { viewModelFactory }

    companion object {
        private const val BUNDLE_PAYLOAD = "bundle_payload"
        /**
         * Only this method stores the payload under BUNDLE_PAYLOAD, so a fragment built another
         * way has no payload and fails in onViewCreated.
         */
        fun create(bundlePayload: BundlePayload): SupplyPackageProductNotAvailableFragment {
            val f = SupplyPackageProductNotAvailableFragment()
            f.arguments = bundleOf(
                BUNDLE_PAYLOAD to bundlePayload
            )
            return f
        }
    }

    @Parcelize
    data class BundlePayload(
        val taskId: String
    ) : Parcelable

    override fun onAttach(context: Context) {
        (activity as SupplyPackageActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //initialize view binding
        binding = FragmentSupplyPackageNotAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        observeViewModel()

        // The non-null assertion throws if the arguments lack the payload.
        val bundlePayload =
            arguments?.getParcelable<BundlePayload>(BUNDLE_PAYLOAD)!!
        viewModel.initData(bundlePayload.taskId)
    }

    private fun initUI() = with(binding) {
        toolbarHeader.apply {
            // Closing pops the hosting activity's fragment back stack.
            setCloseBtn(true, 0, {
                activity?.supportFragmentManager?.popBackStack()
            })
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is attached here, before the observers start pushing lists into it.
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() = with(viewModel) {
        fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }

        writeToSupportEvent.observe(viewLifecycleOwner) {
            (activity as? SupplyPackageActivity)?.sendMsgToSupport(
                getString(R.string.task_error_msg_task_id, it)
            )
        }
    }
}
