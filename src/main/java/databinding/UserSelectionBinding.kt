package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.fma.feature.familyaccounts.presentation.UserSelectionAdapter
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.sportsethealthandfitness.R

/** Lists the view model's users in the recycler view's UserSelectionAdapter. */
abstract class UsersBinding(root: View) : ViewModelBinding<UserViewModel>(root) {

    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    // As with a binding expression, the list is filled on the next frame, when the adapter is set.
    override fun bind(owner: LifecycleOwner, viewModel: UserViewModel) = viewModel.users.observe(owner) { users ->
        recyclerView.post { (recyclerView.adapter as? UserSelectionAdapter)?.users = users }
    }
}

class UserSelectionBinding(root: View) : UsersBinding(root) {
    val appBar = AppBarBinding(root)

    companion object {
        fun inflate(inflater: LayoutInflater) = UserSelectionBinding(inflater.inflate(R.layout.user_selection, null))
    }
}

class UserSelectionPopupBinding(root: View) : UsersBinding(root) {
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        fun inflate(inflater: LayoutInflater) = UserSelectionPopupBinding(inflater.inflate(R.layout.user_selection_popup, null))
    }
}
