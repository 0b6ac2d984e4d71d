package com.weldaza.fma.feature.common.navigation

import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import com.weldaza.sportsethealthandfitness.R

fun Toolbar.setNavigationClickListener(onClick: () -> Unit) = setNavigationOnClickListener { onClick() }

/** Shows the back arrow, which navigates up, or finishes the activity when there is nothing to go up to. */
fun Toolbar.setupToolbar(navController: NavController, activity: Activity?) {
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material)
    setNavigationClickListener {
        if (!navController.navigateUp()) activity?.finish()
    }
}

fun Toolbar.setupAsChildToolbar(navController: NavController, activity: Activity?) = setupToolbar(navController, activity)

/** A root screen has nowhere to go back to, so it shows no navigation icon. */
fun Toolbar.setupAsRootToolbar(navController: NavController, activity: Activity?) {
    navigationIcon = null
}
