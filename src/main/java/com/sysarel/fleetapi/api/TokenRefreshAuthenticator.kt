/*
 * Retries requests that OkHttp reports as unauthorized: it fetches a new token from AuthRepository
 * and resends the original request signed with it. authenticate screens out login and refresh
 * calls and requests past the retry limit, then createSignedRequest refreshes while blocking.
 * Failures go to onError, or to the shared onTokenExpire when the refresh returns 401.
 */
package com.sysarel.fleetapi.api

import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.extension.getRetryCount
import com.sysarel.fleetapi.extension.signWithToken
import com.sysarel.fleetapi.repository.AuthRepository

import dagger.Lazy

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.HttpException

class TokenRefreshAuthenticator @Inject constructor(val repository: Lazy<AuthRepository?>) :
    Authenticator {
    var onTokenRefresh: (String) -> Unit = {}

    var onError: (Throwable) -> Unit = {}

    override fun authenticate(route: Route?, response: Response): Request? {
        // Skipping the login and refresh-token calls keeps a rejected refresh from starting
        // another refresh.
        if (response.request
                .url
                .pathSegments
                .last() in excludedEndpoints
        ) {
            return null
        }

        // With MAX_ATTEMPTS at 1, a retry count of 0 or 1 gets a refresh. A count of 2 returns
        // null, and OkHttp then hands the 401 to the caller.
        if (response.getRetryCount() <= MAX_ATTEMPTS) {
            return createSignedRequest(response)
        }

        return null
    }

    private fun createSignedRequest(response: Response): Request? {
        var request: Request? = null

        // Any null link in this chain leaves request null, and OkHttp gives up. That happens with
        // no repository, or with a response that has no data or token.
        try {
            request = repository.get()
                ?.refreshToken()
                ?.blockingGet()
                ?.let { token ->
                    token.data?.token?.also {
                        onTokenRefresh(it)
                        ApiConfiguration.setAuthentication(token = it)
                    }
                }?.let { refreshToken ->
                    response.request.signWithToken(refreshToken)
                }
        } catch (e: Throwable) {
            if (e is HttpException && e.code() == 401) {
                onTokenExpire()
            } else {
                onError(e)
            }
        }

        return request
    }

    companion object {
        private const val MAX_ATTEMPTS = 1
        private val excludedEndpoints = listOf("refresh-token", "login")

        // Shared across all instances; invoked when the refresh itself is rejected with 401
        var onTokenExpire: () -> Unit = {}
    }
}
