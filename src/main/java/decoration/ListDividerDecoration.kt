/*
 * Divider decoration that draws the given drawable resource; if no drawable resolves, the default
 * divider stays.
 */
package decoration

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration

class ListDividerDecoration(context: Context?, drawableRes: Int, orientation: Int) :
    DividerItemDecoration(context!!, orientation) {

    init {
        AppCompatResources.getDrawable(context!!, drawableRes)?.let { setDrawable(it) }
    }
}
