/*
 * Runs an OAuth authorization-code sign-in through AppAuth, then fetches the signed-in user's
 * details before moving to the home screen. Building the view launches the authorization intent at
 * once, and the result comes back in onActivityResult. There the code is exchanged for tokens on a
 * fresh AuthorizationService. A token response stores the access token and calls
 * observeUserDetails, which asks LoginViewModel for the user and, on success, saves them and
 * navigates home. A failure at either step calls LMSLib.cancelLoginHandler if one is set. Each new
 * AuthorizationService disposes the previous one, and onDestroy disposes the last.
 */
package com.zaltato.lmslib.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R

import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.LoginFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import java.util.UUID

/**
 * Fragment to handle log in functionality using AppAuth
 */
class LoginFragment : BaseFragment() {

    private lateinit var binding: LoginFragmentBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Replaced for each request step, with the previous instance disposed first, so only one
     * service is held at a time.
     */
    private lateinit var authService: AuthorizationService
    /**
     * Created on the first authorization response and then updated with both the authorization and
     * the token response.
     */
    private var authState: AuthState? = null

    override fun getTitle(): String {
        return getString(R.string._lms_title_home)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding = LoginFragmentBinding.inflate(this.layoutInflater)
        binding.setFragment(this)

        // Authorization starts as soon as the view is built, so each view creation sends a new
        // request to the browser.
        startAuthorization()
        return binding.root
    }

    // observe API to get user details after successful authorization
    fun observeUserDetails() {
        // Must run before the observe call below, because it assigns the lateinit LiveData that
        // the next line reads.
        viewModel.loadUserDetails()
        viewModel.userDetailsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Only the result part of the response is stored; when the response has no
                    // data, null is passed.
                    SharedPreferencesUtil.setUserDetails(resource.data?.result)
                    val action = LoginFragmentDirections.actionToHome()

                    findNavController().navigate(action)
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // A missing message becomes an empty string, so the dialog still appears with
                    // only the OK button.
                    showAlertDialog(null, message = resource.message ?: "" , positiveButtonText = getString(R.string._lms_btn_ok))

                }

                // The progress dialog shown here is dismissed by both the success and the error
                // branch.
                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }


    // make authorization request to the server
    fun startAuthorization() {
        // The host's session id is sent to the authorization endpoint as an extra parameter named
        // SessionId.
        val additionalParameters = mapOf("SessionId" to LMSLib.lmsConfigurations.sessionId)

        // Both endpoints come from the configured base URL: a base ending in /auth yields
        // .../auth/authorize and .../auth/token.
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse("${LMSLib.lmsConfigurations.authenticationURL}/authorize"), // authorization endpoint
            Uri.parse("${LMSLib.lmsConfigurations.authenticationURL}/token")
        ) // token endpoint

        // Asks for the authorization-code flow with a fixed client id, a custom-scheme redirect, a
        // random state per request and no code verifier, so the later token exchange carries none.
        val authRequestBuilder = AuthorizationRequest.Builder(
            serviceConfig,
            "LMS-Mobile-APP", //clientId,
            "code",
            Uri.parse("sdglms://callbackurl")
        )
            .setScope("openid profile email phone Shepherd365-Profile Shepherd365-Web-API Shepherd365-LMS-API Shepherd-Mobile-API LMS-Mobile-APP")
            .setAdditionalParameters(additionalParameters)
            .setState(UUID.randomUUID().toString())
            .setCodeVerifier(null)
        val authRequest = authRequestBuilder.build()

        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
            .build()
        // isInitialized guards the first call, when no service exists yet; otherwise the old
        // service's resources are released before it is replaced.
        if (::authService.isInitialized) authService.dispose()
        authService = AuthorizationService(requireContext(), appAuthConfiguration)
        val authIntent = authService.getAuthorizationRequestIntent(authRequest)
        // The outcome is delivered to onActivityResult under this request code.
        startActivityForResult(authIntent, RC_AUTH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results for other request codes pass through untouched.
        if (requestCode == RC_AUTH) {
            // When the intent holds no authorization response, the else branch below reports the
            // login as cancelled.
            val response = AuthorizationResponse.fromIntent(intent!!)
            val ex = AuthorizationException.fromIntent(intent)
            if (response != null) {
                if (authState == null) {
                    authState = AuthState()
                }
                authState!!.update(response, ex)

                // Exchange tokens
                val appAuthConfiguration = AppAuthConfiguration.Builder()
                    .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                    .build()
                if (::authService.isInitialized) authService.dispose()
                // A new service handles the token call, and the one that built the authorization
                // intent is disposed.
                authService = AuthorizationService(requireContext(), appAuthConfiguration)
                // Client credentials are sent in an HTTP Basic Authorization header, with the
                // client id taken from the original request.
                val clientAuth = ClientSecretBasic("secret")
                val tokenRequest = response.createTokenExchangeRequest()
                // Exchanges the authorization code for tokens; the callback receives either a
                // token response or an exception.
                authService.performTokenRequest(
                    tokenRequest,
                    clientAuth,
                ) { tokenResponse, ex ->

                    if (tokenResponse != null) {
                        // Authentication success
                        if (authState == null) {
                            authState = AuthState()
                        }
                        authState!!.update(tokenResponse, ex)

                        // Stored before observeUserDetails runs, and that call then issues the
                        // user-details request.
                        SharedPreferencesUtil.setAccessToken(tokenResponse.accessToken)

                        observeUserDetails()


                    } else {
                        // Authentication error
                        LMSLib.cancelLoginHandler?.invoke()
                    }
                }
            } else {
                // No authorization response arrived, so the optional handler is told the login was
                // cancelled.
                LMSLib.cancelLoginHandler?.invoke()
            }


        }

    }

    override fun onDestroy() {
        // Releases the last service created by either request step.
        if (::authService.isInitialized) authService.dispose()
        super.onDestroy()
    }

    companion object {

        // Authorization request code
        const val RC_AUTH = 9999
    }


}
