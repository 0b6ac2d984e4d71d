package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.weldaza.fma.feature.staff.StaffDetailViewModel
import com.weldaza.sportsethealthandfitness.R

class FragmentStaffDetailBinding(root: View) : ViewModelBinding<StaffDetailViewModel>(root) {

    val compactToolbar = CompactToolbarBinding(root)
    val profilePicsContainer: ComposeView = root.findViewById(R.id.profilePicsContainer)

    override fun bind(owner: LifecycleOwner, viewModel: StaffDetailViewModel) {
        viewModel.fullName.observe(owner) { root.findViewById<TextView>(R.id.name).text = it }
        viewModel.bio.observe(owner) { root.findViewById<TextView>(R.id.bio).text = it }
        viewModel.isLoading.observe(owner) { root.findViewById<View>(R.id.progressBar).isVisible = it }
        val emptyScreen = viewModel.emptyScreenViewModel
        emptyScreen.message.observe(owner) {
            root.findViewById<View>(R.id.emptyScreen).isVisible = it != null
            it?.let { root.findViewById<TextView>(R.id.message).setText(it.message) }
            root.findViewById<View>(R.id.offlineMessage).isVisible = it?.showOfflineMessage == true
        }
        root.findViewById<View>(R.id.retryButton).setOnClickListener { emptyScreen.retry() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentStaffDetailBinding(inflater.inflate(R.layout.fragment_staff_detail, null))
    }
}
