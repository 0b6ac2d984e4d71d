package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.weldaza.fma.feature.familyaccounts.presentation.UserSelectionAdapter
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.sportsethealthandfitness.R

/** Lists the view model's users in the UserSelectionAdapter once both properties are set. */
abstract class UsersBinding(val root: View) {

    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindUsers()
        }

    var viewModel: UserViewModel? = null
        set(value) {
            field = value
            bindUsers()
        }

    // As with a binding expression, the list is filled on the next frame, when the adapter is set.
    private fun bindUsers() {
        viewModel?.users?.observe(lifecycleOwner ?: return) { users ->
            recyclerView.post { (recyclerView.adapter as? UserSelectionAdapter)?.users = users }
        }
    }
}

class AppBarBinding(root: View) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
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
