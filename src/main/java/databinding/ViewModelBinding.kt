package databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar
import com.weldaza.sportsethealthandfitness.R

/** Connects the layout to the view model, as binding expressions would, once both properties are set. */
abstract class ViewModelBinding<T : Any>(val root: View) {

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

    private fun bind(): Unit = bind(lifecycleOwner ?: return, viewModel ?: return)

    protected abstract fun bind(owner: LifecycleOwner, viewModel: T)
}

class AppBarBinding(root: View) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
}

class CompactToolbarBinding(root: View) {
    val toolBar: MaterialToolbar = root.findViewById(R.id.toolbar)
}
