package databinding

import android.view.LayoutInflater
import android.view.View
import com.weldaza.sportsethealthandfitness.R

/** The layout of the activities that only host a navigation graph. */
class ActivityNavHostBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityNavHostBinding(inflater.inflate(R.layout.activity_nav_host, null))
    }
}

typealias ActivityVideoDetailsBinding = ActivityNavHostBinding
