/*
 * Shows a full-screen list of users bound to a Koin-provided UserViewModel; tapping a row passes
 * that user to selectUser and closes the activity. Callers can choose the toolbar title by putting
 * a string resource id in the ARG_TITLE_RES_ID extra.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import databinding.UserSelectionBinding
import android.os.Bundle
import android.widget.LinearLayout
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.fma.feature.common.navigation.setNavigationClickListener
import com.weldaza.sportsethealthandfitness.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import decoration.ListDividerDecoration

class UserSelectionActivity : BmaAppCompatActivity() {

    private val viewModel: UserViewModel by viewModel()

    /**
     * Both exits, the toolbar navigation and a row tap, call finish, so both play the
     * slide_in_start/slide_out_end transition set after super.finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_start, R.anim.slide_out_end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: UserSelectionBinding = UserSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setting the lifecycle owner lets binding expressions that read LiveData from the view
        // model keep the layout updated.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // setup toolbar
        val toolbar = binding.appBar.toolbar
        // The extra holds a resource id, not text; when it is absent, getIntExtra falls back to
        // switch_profile.
        toolbar.title = getString(intent.getIntExtra(ARG_TITLE_RES_ID, R.string.switch_profile))
        setSupportActionBar(toolbar)
        toolbar.setNavigationClickListener {
            finish()
        }

        // setup listeners
        binding.recyclerView.adapter = UserSelectionAdapter(this) {
            viewModel.selectUser(it)
            finish()
        }
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                this,
                R.drawable.list_divider_with_horizontal_margin,
                LinearLayout.VERTICAL
            )
        )
    }

    companion object {
        const val ARG_TITLE_RES_ID = "title_res_id"
    }
}
