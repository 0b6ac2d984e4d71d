/*
 * Compact popup form of the user picker. The constructor builds the content from
 * UserSelectionPopupBinding, then measures it without limits so its natural width is known before
 * it is shown. showCenteredOn uses that width to line up the popup's centre with the anchor's
 * centre. Tapping a user stores it in the view model and dismisses the popup.
 */
package com.weldaza.fma.feature.familyaccounts.presentation.view

import databinding.UserSelectionPopupBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import com.weldaza.fma.feature.familyaccounts.presentation.UserSelectionAdapter
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import decoration.ListDividerDecoration

class UserSelectionPopupWindow(
    context: Context,
    layoutInflater: LayoutInflater,
    lifecycleOwner: LifecycleOwner,
    userViewModel: UserViewModel,
    @StringRes titleResId: Int,
) : PopupWindow(context) {

    init {
        initialize(
            context,
            layoutInflater,
            lifecycleOwner,
            userViewModel,
            titleResId
        )
        // Measuring with UNSPECIFIED in both directions records the content's wanted size. Without
        // it, measuredWidth would still be 0 when showCenteredOn runs, because the popup has not
        // been laid out yet.
        this.contentView.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
    }

    private fun initialize(
        context: Context,
        layoutInflater: LayoutInflater,
        lifecycleOwner: LifecycleOwner,
        userViewModel: UserViewModel,
        @StringRes titleResId: Int,
    ) {
        this.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                androidx.appcompat.R.drawable.abc_popup_background_mtrl_mult
            )
        )
        // A focusable popup takes key input, so Back dismisses it instead of reaching the
        // activity.
        this.isFocusable = true

        val binding = UserSelectionPopupBinding.inflate(layoutInflater)
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = userViewModel
        binding.title.text = context.getString(titleResId)
        binding.recyclerView.adapter =
            UserSelectionAdapter(lifecycleOwner) {
                userViewModel.selectUser(it)
                // Here this is the PopupWindow, because the lambda is written inside the class's
                // own method.
                this.dismiss()
            }
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                context,
                com.weldaza.sportsethealthandfitness.R.drawable.list_divider_with_horizontal_margin,
                LinearLayout.VERTICAL
            )
        )
        // contentView is assigned last, and the init block reads it right after initialize
        // returns.
        this.contentView = binding.root
    }

    fun showCenteredOn(anchor: View) {
        // The x offset is minus half the width difference. A 300 px popup on a 100 px anchor gets
        // -(300 - 100) / 2 = -100, shifting it left so both centres line up. Integer division
        // drops the half pixel when the difference is odd.
        super.showAsDropDown(
            anchor,
            -(this.contentView.measuredWidth - anchor.width) / 2,
            0,
            Gravity.CENTER_HORIZONTAL
        )
    }
}
