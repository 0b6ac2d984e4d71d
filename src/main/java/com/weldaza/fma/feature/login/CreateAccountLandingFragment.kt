/*
 * Shows the create-account landing screen and routes the user to email sign-up, an Apple, Google
 * or Facebook sign-up, or sign-in. onViewCreated binds the layout, shows only the provider buttons
 * the view model state enables, and wires each click to a navigation action, with the three
 * provider buttons sharing one helper.
 */
package com.weldaza.fma.feature.login

import databinding.CreateAccountLandingBinding
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.weldaza.fma.feature.common.navigation.onNavigationClick
import com.weldaza.fma.feature.common.view.onSafeClick
import com.weldaza.sportsethealthandfitness.R
import com.mindbodyonline.connect.utils.OpenIdProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class CreateAccountLandingFragment :
    Fragment(R.layout.fragment_create_account_landing),
    TraceFieldInterface {

    /**
     * Resolved lazily through Koin on first access, which first happens in onViewCreated.
     */
    val viewModel: CreateAccountLandingViewModel by viewModel()

    /**
     * Holds whatever trace was last passed to _nr_setTrace; stays null until then.
     */
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }

    /**
     * All three provider buttons route through here, so the same create_account title goes with
     * every provider to the provider sign-up destination.
     */
    private fun navigateToProviderSignUp(openIdProvider: OpenIdProvider) {
        findNavController().navigate(
            CreateAccountLandingDirections.toProviderSignUp(
                openIdProvider,
                getString(R.string.create_account)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view the Fragment constructor already inflated from the layout id.
        val binding = CreateAccountLandingBinding.bind(view)

        val toolbar = binding.toolbarLayout.toolbar.apply {
            title = getString(R.string.create_account)
        }

        // Finishes the whole hosting activity instead of popping back; nothing happens if the
        // fragment is detached and activity is null.
        toolbar.onNavigationClick {
            activity?.finish()
        }

        // Scoped to viewLifecycleOwner so updates stop when this view is destroyed; the email
        // button is never toggled here.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.continueWithAppleButton.isVisible = state.isAppleSignInEnabled
            binding.continueWithGoogleButton.isVisible = state.isGoogleSignInEnabled
            binding.continueWithFacebookButton.isVisible = state.isFacebookSignInEnabled
        }

        binding.continueWithEmailButton.onSafeClick {
            findNavController().navigate(CreateAccountLandingDirections.toEmailSignUp())
        }

        binding.continueWithAppleButton.onSafeClick {
            navigateToProviderSignUp(OpenIdProvider.APPLE)
        }

        binding.continueWithGoogleButton.onSafeClick {
            navigateToProviderSignUp(OpenIdProvider.GOOGLE)
        }

        binding.continueWithFacebookButton.onSafeClick {
            navigateToProviderSignUp(OpenIdProvider.FACEBOOK)
        }

        binding.signInLink.apply {
            // OR keeps the existing paint flags and only adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            onSafeClick {
                findNavController().navigate(CreateAccountLandingDirections.toSignIn())
            }
        }

        // Narration text is built by formatting the app name into the logo description string.
        binding.imgStudioLogo.contentDescription = getString(
            R.string.studio_logo_narration,
            getString(R.string.bma_app_name)
        )
    }
}
