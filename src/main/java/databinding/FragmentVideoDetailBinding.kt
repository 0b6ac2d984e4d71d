package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.weldaza.sportsethealthandfitness.R

class AppToolbarBinding(root: View) {
    val appToolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
}

class FragmentVideoDetailBinding(val root: View) {
    val toolbar = AppToolbarBinding(root)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val videoTag: TextView = root.findViewById(R.id.videoTag)
    val videoTitle: TextView = root.findViewById(R.id.videoTitle)
    val videoSubtitle: TextView = root.findViewById(R.id.videoSubtitle)
    val videoDescription: TextView = root.findViewById(R.id.videoDescription)

    companion object {
        fun bind(view: View) = FragmentVideoDetailBinding(view)
    }
}
