/*
 * Toolbar helpers: child toolbars get a back arrow that navigates up, and root toolbars lose their
 * navigation icon.
 */
package com.weldaza.fma.feature.common.navigation

import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import com.weldaza.sportsethealthandfitness.R

/**
 * Adapts a Kotlin lambda to setNavigationOnClickListener, ignoring the clicked view.
 */
fun Toolbar.setNavigationClickListener(onClick: () -> Unit) = setNavigationOnClickListener { onClick() }

fun Toolbar.setupToolbar(navController: NavController, activity: Activity?) {
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material)
    setNavigationClickListener {
        // navigateUp returns false when there is no destination to go up to, so the activity is
        // finished instead; with a null activity nothing happens.
        if (!navController.navigateUp()) activity?.finish()
    }
}

fun Toolbar.setupAsChildToolbar(navController: NavController, activity: Activity?) = setupToolbar(navController, activity)

fun Toolbar.setupAsRootToolbar(navController: NavController, activity: Activity?) {
    navigationIcon = null
}

fun Toolbar.onNavigationClick(onClick: () -> Unit) = setNavigationClickListener(onClick)
