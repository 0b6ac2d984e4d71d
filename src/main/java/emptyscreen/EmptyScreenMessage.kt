package emptyscreen

import androidx.annotation.StringRes

data class EmptyScreenMessage(@StringRes val message: Int, val showOfflineMessage: Boolean = false)
