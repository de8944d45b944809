/*
 * Shows a searchable list of warehouses for the user to pick one, with loading, filtering and
 * saving handled by an injected presenter. The host activity injects the dependencies in onAttach.
 * The presenter is linked to this view in onCreateView and unlinked in onDestroyView.
 * onViewCreated passes the activity-scoped shift view model to the presenter, then initView
 * requests the list, routes search text into the presenter's adapter filter and ties header
 * elevation to the scroll position. The presenter calls back through the view interface to show or
 * hide progress, enable the done button, scroll, hide the keyboard or close.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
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
import app.obvorio.coreui.holder.SearchFieldViewHolder
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentWarehouseListBinding
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.WarehouseListFragmentView
import app.obvorio.feature_shift.presentation.presenter.WarehouseListPresenter
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import javax.inject.Inject

class WarehouseListFragment : Fragment(), WarehouseListFragmentView {

    @Inject
    lateinit var presenter: WarehouseListPresenter

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentWarehouseListBinding
    /**
     * Shared with the host activity, so other fragments of that activity see the same instance;
     * the factory must already be injected when this is first read in onViewCreated.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays null until showProgress runs with an attached activity; hideProgress dismisses only
     * the most recently shown dialog.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {

        const val RECYCLER_ELEVATION_ON = 50f
        const val RECYCLER_ELEVATION_OFF = 0f
        /**
         * A negative direction makes canScrollVertically report whether the list can still scroll
         * toward its top.
         */
        const val RECYCLER_SCROLL_DIRECTION_UP = -1

        fun create(): WarehouseListFragment {
            return WarehouseListFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens only when the host implements IShiftFragmentActivity; otherwise the
        // lateinit fields stay unset and the first presenter access in onCreateView throws.
        if (lifecycleActivity is IShiftFragmentActivity) {
            (lifecycleActivity as IShiftFragmentActivity).injectWarehouseListFragment(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Linking is paired with unlinkView in onDestroyView, so the presenter holds this view
        // only while a view exists.
        presenter.linkView(this)
        binding = FragmentWarehouseListBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is activity-scoped, so observation is skipped when no activity is
        // present.
        if (lifecycleActivity != null) {
            presenter.observeTask(viewModel, viewLifecycleOwner)
        }

        initView()
    }

    private fun initView() {

        presenter.getWarehouseList()

        with(binding) {

            with(searchInput.searchViewHolder) {

                addTextWatcher(object : TextWatcherAdapter() {
                    override fun afterTextChanged(s: Editable?) {
                        // Every edit re-filters the adapter and then updates the trailing icon to
                        // match the new text.
                        presenter.fragmentAdapter.filter.filter(s)
                        setInputAction(s)
                    }
                })

                setHint(R.string.warehouse_search_hint)
                // Called with no text, so the field starts with the search icon.
                setInputAction()
                setImeDone()
            }

            closeBtn.setOnClickListener {
                lifecycleActivity?.onBackPressed()
            }

            with(recyclerView) {

                layoutManager = LinearLayoutManager(context)
                adapter = presenter.fragmentAdapter
            }

            with(binding) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Any vertical movement, even one pixel, hides the keyboard, while
                        // horizontal-only scrolls leave it open.
                        if (dy != 0) {
                            hideKeyboard()
                        }

                        context?.resources?.let {

                            // For example, after scrolling down the list can still scroll up, so
                            // the header card and close button get elevation 50 and cast a shadow;
                            // back at the top they drop to 0.
                            if (recyclerView.canScrollVertically(RECYCLER_SCROLL_DIRECTION_UP)) {
                                elevationView.cardElevation = RECYCLER_ELEVATION_ON
                                closeBtn.elevation = RECYCLER_ELEVATION_ON
                            } else {
                                elevationView.cardElevation = RECYCLER_ELEVATION_OFF
                                closeBtn.elevation = RECYCLER_ELEVATION_OFF
                            }
                        }
                    }
                })
            }

            bottomButton.setNextBtn({ presenter.saveSelectedWarehouse() }, R.string.warehouse_btn_done)
            // The done button starts disabled until the presenter reports WAREHOUSE_SELECTED.
            setButtonState(false)
        }
    }

    override fun showProgress() {
        lifecycleActivity?.let { progressDialog = ProgressDialog.Builder(it).show() }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    private fun setButtonState(enabled: Boolean) {

        with(binding) {
            bottomButton.setEnabledBtn(enabled)
            bottomButton.setClickableDisabled(!enabled)
        }
    }

    override fun handleButtonState(state: ShiftButtonState.ShiftButtonType) {

        // Button types other than the two handled here leave the button unchanged.
        when(state) {

            ShiftButtonState.ShiftButtonType.WAREHOUSE_SELECTED -> {
                setButtonState(true)
            }

            ShiftButtonState.ShiftButtonType.UNDEFINED -> {
                setButtonState(false)
            }

            else -> {
            }
        }

    }

    override fun scrollToPosition(position: Int) {
        binding.recyclerView.layoutManager?.scrollToPosition(position)
    }

    override fun hideKeyboard() {
        binding.searchInput.searchViewHolder.hideKeyboard()
    }

    override fun close() {
        lifecycleActivity?.onBackPressed()
    }

    fun setInputAction(s: Editable? = null) {

        with(binding.searchInput.searchViewHolder) {

            // The icon and its tap action come from the same emptiness check: empty text shows the
            // search icon, which opens the keyboard, and non-empty text shows the clear icon,
            // which clears the text.
            setImage(if (s.isNullOrEmpty()) R.drawable.ic_search_24dp else R.drawable.ic_clear_24dp) {

                if (s.isNullOrEmpty()) {
                    showKeyboard()
                } else {
                    clearText()
                }
            }
        }
    }
}
