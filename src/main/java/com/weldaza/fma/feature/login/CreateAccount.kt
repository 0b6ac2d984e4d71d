/*
 * Entry point for creating an account. CreateAccountActivity inflates a layout holding a
 * NavHostFragment and sets the create_account_nav graph on it. The landing view model reads three
 * boolean resources once into a state that tells which provider sign-ins to offer.
 * CreateAccountLandingDirections builds the actions leading out of the landing screen, and the
 * provider action carries the provider and a title.
 */
package com.weldaza.fma.feature.login

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mindbodyonline.connect.utils.OpenIdProvider
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity
import com.weldaza.sportsethealthandfitness.R
import databinding.ActivityNavHostBinding

class CreateAccountActivity : BmaAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, because findFragmentById finds the nav host only
        // after the layout is inflated.
        setContentView(ActivityNavHostBinding.inflate(layoutInflater).root)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .setGraph(R.navigation.create_account_nav)
    }
}

data class CreateAccountLandingState(val isAppleSignInEnabled: Boolean, val isGoogleSignInEnabled: Boolean, val isFacebookSignInEnabled: Boolean)

class CreateAccountLandingViewModel(resources: Resources) : ViewModel() {
    val state: LiveData<CreateAccountLandingState> = MutableLiveData(
        CreateAccountLandingState(
            resources.getBoolean(R.bool.apple_sign_in_enabled),
            resources.getBoolean(R.bool.google_sign_in_enabled),
            resources.getBoolean(R.bool.facebook_sign_in_enabled),
        )
    )
}

object CreateAccountLandingDirections {

    fun toEmailSignUp(): NavDirections = ActionOnlyNavDirections(R.id.toEmailSignUp)

    /**
     * Action-only directions carry no arguments, so this action is an anonymous NavDirections that
     * supplies its own bundle.
     */
    fun toProviderSignUp(openIdProvider: OpenIdProvider, title: String): NavDirections = object : NavDirections {
        override val actionId = R.id.toProviderSignUp
        override val arguments = bundleOf("openIdProvider" to openIdProvider, "title" to title)
    }

    fun toSignIn(): NavDirections = ActionOnlyNavDirections(R.id.toSignIn)
}
