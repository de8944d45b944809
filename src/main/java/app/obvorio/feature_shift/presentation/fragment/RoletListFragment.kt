/*
 * Shows a scrollable list of roles and lets the user confirm one. The host activity injects the
 * dependencies in onAttach. The presenter is then linked in onCreateView, given the
 * activity-scoped view model in onViewCreated, and supplies the list adapter. It calls back
 * through showProgress, hideProgress, close and handleButtonState. The bottom button stays
 * disabled until a role is reported as selected, and scrolling toggles a shadow under the header
 * card and close button.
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
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentRoleListBinding
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.RoleListFragmentView
import app.obvorio.feature_shift.presentation.presenter.RoleListPresenter
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel

import javax.inject.Inject

class RoletListFragment : Fragment(), RoleListFragmentView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * delegate is lazy, so viewModelFactory must be injected before the first access.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var presenter: RoleListPresenter

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentRoleListBinding

    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        // Injection only happens when the host implements IShiftFragmentActivity; otherwise every
        // lateinit field stays unset and the first access throws.
        if (lifecycleActivity is IShiftFragmentActivity) {
            (lifecycleActivity as IShiftFragmentActivity).injectRoleListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Linked here and unlinked in onDestroyView, so the presenter only holds this view while a
        // view hierarchy exists.
        presenter.linkView(this)
        binding = FragmentRoleListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleActivity?.let {
            // Observation is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // rather than when the fragment is.
            presenter.observeTask(viewModel, viewLifecycleOwner)
        }

        with(binding) {
            closeBtn.setOnClickListener(::onCloseClick)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = presenter.getFragmentAdapter()
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    context?.run {
                        resources?.run {
                            // This is true whenever the list is not at its top. For example, after
                            // any downward scroll both views get 50f, and scrolling back to the
                            // first item resets them to 0f.
                            if (recyclerView.canScrollVertically(RECYCLER_SCROLL_DIRECTION_UP)) {
                                elevationView.cardElevation = RECYCLER_ELEVATION_ON
                                closeBtn.elevation = RECYCLER_ELEVATION_ON
                            } else {
                                elevationView.cardElevation = RECYCLER_ELEVATION_OFF
                                closeBtn.elevation = RECYCLER_ELEVATION_OFF
                            }
                        }
                    }
                }
            })
            bottomButton.setNextBtn(::onSaveRoleClick, R.string.warehouse_btn_done)
        }
        // The button starts disabled and is only enabled once handleButtonState receives
        // ROLE_SELECTED.
        setButtonState(false)
    }

    override fun showProgress() {
        lifecycleActivity?.let {
            progressDialog = ProgressDialog.Builder(it).show()
        }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun close() {
        lifecycleActivity?.onBackPressed()
    }

    override fun handleButtonState(state: ShiftButtonState.ShiftButtonType) {
        // Every state other than ROLE_SELECTED disables the button.
        when (state) {
            ShiftButtonState.ShiftButtonType.ROLE_SELECTED -> {
                setButtonState(true)
            }
            else -> setButtonState(false)
        }
    }

    private fun onCloseClick(view: View) {
        val lifecycleActivity = lifecycleActivity
        lifecycleActivity?.onBackPressed()
    }

    private fun onSaveRoleClick(view: View) {
        presenter.saveSelectedRole()
    }

    private fun setButtonState(state: Boolean) {
        binding.apply {
            bottomButton.setEnabledBtn(state)
            // The clickable-disabled flag is always the inverse of the enabled flag.
            bottomButton.setClickableDisabled(!state)
        }
    }

    companion object {
        fun create(): RoletListFragment {
            return RoletListFragment()
        }

        /**
         * A negative direction makes canScrollVertically check whether content can move toward the
         * top.
         */
        const val RECYCLER_SCROLL_DIRECTION_UP = -1

        /**
         * Both elevations are passed as raw float values with no dp conversion.
         */
        const val RECYCLER_ELEVATION_OFF = 0f
        const val RECYCLER_ELEVATION_ON = 50f
    }
}
