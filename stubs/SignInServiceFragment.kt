// Stand-in for the sign-in service's screens (email sign-up, provider sign-up, sign-in), which are
// not rebuilt here: it shows the destination it was opened as and its arguments.
package stubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class SignInServiceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply {
            val args = arguments ?: Bundle()
            text = "${findNavController().currentDestination?.label} ${args.keySet().sorted().joinToString { "$it=${args.get(it)}" }}".trim()
        }
}
