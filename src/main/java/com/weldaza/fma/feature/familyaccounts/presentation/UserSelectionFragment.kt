/*
 * Shows the user picker as a navigation destination inside an activity. sharedViewModel gives it
 * the host activity's UserViewModel instance, so other fragments of that activity share the
 * selection made here. A row tap stores the user and pops back to the previous destination instead
 * of finishing anything.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import databinding.UserSelectionBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.weldaza.fma.feature.common.navigation.setupToolbar
import com.weldaza.fma.views.fragments.FMAFragment
import com.google.android.material.appbar.MaterialToolbar
import com.weldaza.sportsethealthandfitness.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import decoration.ListDividerDecoration

class UserSelectionFragment : FMAFragment() {

    private val viewModel: UserViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: UserSelectionBinding = UserSelectionBinding.inflate(inflater)
        // viewLifecycleOwner is used rather than the fragment, so binding observers stop when the
        // view is destroyed while the fragment itself is still on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // setup toolbar
        val toolbar: MaterialToolbar = binding.appBar.toolbar
        toolbar.setupToolbar(findNavController(), activity)

        // setup listeners
        binding.recyclerView.also {
            it.adapter = UserSelectionAdapter(viewLifecycleOwner) { user ->
                viewModel.selectUser(user)
                // The selection is stored before popping, so the shared view model already holds
                // the new user when the previous destination is shown.
                findNavController().popBackStack()
            }
            it.addItemDecoration(ListDividerDecoration(context, R.drawable.list_divider_with_horizontal_margin, LinearLayout.VERTICAL))
        }

        return binding.root
    }
}
