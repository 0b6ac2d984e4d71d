/*
 * View bindings written by hand: each class finds its views by id in a root view, and companion
 * inflate or bind functions create instances. ViewModelBinding subclasses wire LiveData to views.
 * The users bindings feed the user list to the recycler's adapter, and the staff binding drives
 * the name, bio, progress bar and empty screen. Several activity binding names are aliases for the
 * nav-host binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.weldaza.fma.feature.familyaccounts.presentation.UserSelectionAdapter
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.fma.feature.staff.StaffDetailViewModel
import com.weldaza.sportsethealthandfitness.R

/** Connects the layout to the view model, as binding expressions would. */
abstract class ViewModelBinding<T : Any>(val root: View) {

    /**
     * Each assignment re-runs bind, and each run registers new observers tied to the owner current
     * at that time.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    var viewModel: T? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Elvis with return exits while either property is still null, so the abstract bind runs only
     * once both are set, in whichever order they were assigned.
     */
    private fun bind(): Unit = bind(lifecycleOwner ?: return, viewModel ?: return)

    protected abstract fun bind(owner: LifecycleOwner, viewModel: T)
}

class ToolbarBinding(root: View) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
}

abstract class UsersBinding(root: View) : ViewModelBinding<UserViewModel>(root) {

    /**
     * Only a UserSelectionAdapter receives users; with any other adapter, or none, the as? cast
     * makes the update do nothing.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    // As with a binding expression, the list is filled on the next frame, when the adapter is set.
    override fun bind(owner: LifecycleOwner, viewModel: UserViewModel) = viewModel.users.observe(owner) { users ->
        recyclerView.post { (recyclerView.adapter as? UserSelectionAdapter)?.users = users }
    }
}

class UserSelectionBinding(root: View) : UsersBinding(root) {
    val appBar = ToolbarBinding(root)

    companion object {
        // Inflated with a null parent, so the root's XML layout params are not applied until the
        // view is attached.
        fun inflate(inflater: LayoutInflater) = UserSelectionBinding(inflater.inflate(R.layout.user_selection, null))
    }
}

class UserSelectionPopupBinding(root: View) : UsersBinding(root) {
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        fun inflate(inflater: LayoutInflater) = UserSelectionPopupBinding(inflater.inflate(R.layout.user_selection_popup, null))
    }
}

class FragmentStaffDetailBinding(root: View) : ViewModelBinding<StaffDetailViewModel>(root) {
    val compactToolbar = ToolbarBinding(root)
    val profilePicsContainer: ComposeView = root.findViewById(R.id.profilePicsContainer)

    override fun bind(owner: LifecycleOwner, viewModel: StaffDetailViewModel) {
        viewModel.fullName.observe(owner) { root.findViewById<TextView>(R.id.name).text = it }
        viewModel.bio.observe(owner) { root.findViewById<TextView>(R.id.bio).text = it }
        // true shows the progress bar; false makes it gone.
        viewModel.isLoading.observe(owner) { root.findViewById<View>(R.id.progressBar).isVisible = it }
        val emptyScreen = viewModel.emptyScreenViewModel
        // A null message hides the empty screen; a message shows it, and the offline line appears
        // only when showOfflineMessage is true.
        emptyScreen.message.observe(owner) {
            root.findViewById<View>(R.id.emptyScreen).isVisible = it != null
            // setText takes the message as a string resource id.
            it?.let { root.findViewById<TextView>(R.id.message).setText(it.message) }
            root.findViewById<View>(R.id.offlineMessage).isVisible = it?.showOfflineMessage == true
        }
        // retry clears the message first, so the observer above hides the empty screen before
        // retryRequested turns true.
        root.findViewById<View>(R.id.retryButton).setOnClickListener { emptyScreen.retry() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentStaffDetailBinding(inflater.inflate(R.layout.fragment_staff_detail, null))
    }
}

class FragmentVideoDetailBinding(val root: View) {
    val toolbar = ToolbarBinding(root)
    val progressBar: View = root.findViewById(R.id.progressBar)
    val videoTag: TextView = root.findViewById(R.id.videoTag)
    val videoTitle: TextView = root.findViewById(R.id.videoTitle)
    val videoSubtitle: TextView = root.findViewById(R.id.videoSubtitle)
    val videoDescription: TextView = root.findViewById(R.id.videoDescription)

    companion object {
        // Wraps a view that is already inflated, so this takes the view instead of inflating one.
        fun bind(view: View) = FragmentVideoDetailBinding(view)
    }
}

class CreateAccountLandingBinding(val root: View) {
    val toolbarLayout = ToolbarBinding(root)
    val continueWithEmailButton: View = root.findViewById(R.id.continueWithEmailButton)
    val continueWithAppleButton: View = root.findViewById(R.id.continueWithAppleButton)
    val continueWithGoogleButton: View = root.findViewById(R.id.continueWithGoogleButton)
    val continueWithFacebookButton: View = root.findViewById(R.id.continueWithFacebookButton)
    val signInLink: TextView = root.findViewById(R.id.signInLink)
    val imgStudioLogo: View = root.findViewById(R.id.imgStudioLogo)

    companion object {
        fun bind(view: View) = CreateAccountLandingBinding(view)
    }
}

class ActivityNavHostBinding(val root: View) {
    companion object {
        /**
         * Inflates activity_nav_host with no parent; CreateAccountActivity passes root to
         * setContentView.
         */
        fun inflate(inflater: LayoutInflater) = ActivityNavHostBinding(inflater.inflate(R.layout.activity_nav_host, null))
    }
}

/**
 * The three aliases share the nav-host binding, so all three names inflate the same layout.
 */
typealias ActivityVideoDetailsBinding = ActivityNavHostBinding
typealias ActivityClassDetailsBinding = ActivityNavHostBinding
typealias ActivityAppointmentDetailsLegacyBinding = ActivityNavHostBinding
