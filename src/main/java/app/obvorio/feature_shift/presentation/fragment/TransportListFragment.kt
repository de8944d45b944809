/*
 * Shows a scrollable list of transports as the view side of TransportListPresenter. The presenter
 * is linked in onCreateView and unlinked in onDestroyView. It loads the list, supplies the
 * RecyclerView adapter and calls back into showProgress, hideProgress, setButtonState and close.
 * Dependencies are injected in onAttach by a host implementing IShiftFragmentActivity. The view
 * model is scoped to the activity, so its state is shared with whatever else uses that activity.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentTransportListBinding
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.TransportListFragmentView
import app.obvorio.feature_shift.presentation.presenter.TransportListPresenter
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import javax.inject.Inject

class TransportListFragment : Fragment(), TransportListFragmentView {

    companion object {
        fun create() = TransportListFragment()
        const val RECYCLER_ELEVATION_ON = 50f
        const val RECYCLER_ELEVATION_OFF = 0f
        /**
         * A negative direction makes canScrollVertically report whether the list can still move
         * toward its top, that is, whether it has been scrolled away from the start.
         */
        const val RECYCLER_SCROLL_DIRECTION_UP = -1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory is only read after onAttach has
     * injected it.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var presenter: TransportListPresenter

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays null until showProgress first runs, so hideProgress before then does nothing.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: FragmentTransportListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unlinkView in onDestroyView, so the presenter refers to this view only while
        // the view exists.
        presenter.linkView(this)
        binding = FragmentTransportListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observation to the view, so it stops when the
        // view is destroyed.
        lifecycleActivity?.let { presenter.observeTask(viewModel, viewLifecycleOwner) }
        initView()
    }

    private fun initView() {
        presenter.getWarehouseList()

        binding.apply {
            closeBtn.setOnClickListener { lifecycleActivity?.onBackPressed() }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = presenter.getFragmentAdapter()
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            // Elevation is only changed while the fragment still has a context.
                            this@TransportListFragment.context?.resources.takeIf { it != null }?.let {
                                // At the top, canScrollVertically(-1) is false and both elevations
                                // become 0f. After any downward scroll it is true and both become
                                // 50f, lifting the header card and the close button above the
                                // list.
                                when {
                                    recyclerView.canScrollVertically(
                                        RECYCLER_SCROLL_DIRECTION_UP
                                    ) -> {
                                        elevationView.setCardElevation(RECYCLER_ELEVATION_ON)
                                        closeBtn.elevation = RECYCLER_ELEVATION_ON
                                    }
                                    else -> {
                                        elevationView.setCardElevation(RECYCLER_ELEVATION_OFF)
                                        closeBtn.elevation = RECYCLER_ELEVATION_OFF
                                    }
                                }
                            }
                        }
                    }
                )
            }

            bottomButton.setNextBtn(
                {
                    presenter.saveSelectedTransport()
                },
                R.string.warehouse_btn_done
            )
        }

        // The done button starts disabled until the presenter calls setButtonState(true).
        setButtonState(false)
    }

    override fun showProgress() {
        // The dialog is built on the host activity, and its reference is kept so hideProgress can
        // dismiss it.
        lifecycleActivity?.let { progressDialog = ProgressDialog.Builder(it).show() }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun close() {
        lifecycleActivity?.onBackPressed()
    }

    override fun setButtonState(enabled: Boolean) {
        binding.bottomButton.apply {
            setEnabledBtn(enabled)
            setClickableDisabled(!enabled)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the host is not an IShiftFragmentActivity, the
        // lateinit fields stay unset, and the first use of presenter in onCreateView throws
        // UninitializedPropertyAccessException.
        if (lifecycleActivity is IShiftFragmentActivity) {
            (lifecycleActivity as IShiftFragmentActivity).injectTransportListFragment(this)
        }

        super.onAttach(context)
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }
}
