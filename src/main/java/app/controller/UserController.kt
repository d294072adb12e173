/*
 * Wraps FleetAPI user calls in callbacks. requestMe registers a bearer token and then fetches the
 * current user, and logout calls the logout endpoint. Both deliver their results on the main
 * thread. Every subscription goes into one CompositeDisposable, so disposeRequests cancels
 * whatever is still pending.
 */
package app.controller

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.base.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.net.UnknownHostException

import javax.inject.Inject

import kotlin.Pair

class UserController @Inject constructor(private val api: FleetAPI) {
    private val compositeDisposable = CompositeDisposable()

    fun requestMe(accessToken: String, onSuccess: (user: User) -> Unit, onError: (error: Any?) -> Unit) {
        // The token goes into the shared ApiConfiguration for API version 3 rather than into the
        // request, so it is set before the call is built.
        ApiConfiguration.setAuthentication(
            ApiConfiguration.ApiVersion.VERSION_3,
            Credential.AuthenticationType.BEARER,
            accessToken
        )
        val single = api.user.me().observeOn(AndroidSchedulers.mainThread())
        // Only SUCCESS and ERROR reach a callback, and any other status is ignored.
        single.toResource { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    onSuccess(result.data!!)
                }
                Resource.Status.ERROR -> {
                    onError(result.error)
                }
                else -> Unit
            }
        }.disposeWith(compositeDisposable)
    }

    @JvmOverloads
    fun logout(
        callback: (Pair<User?, BaseResponse<Any>?>?) -> Unit = {},
        onNoConnection: () -> Unit = {}
    ) {
        val disposable = api.userAuth.logoutV3andV4()
            .observeOnMain()
            .toResource { result ->
                // A missing host means the device is offline
                if (result.status == Resource.Status.ERROR && result.error is UnknownHostException) {
                    onNoConnection()
                } else {
                    // Success and every error except UnknownHostException end here, so callback
                    // can receive null data.
                    callback(result.data)
                }
            }
        disposable.disposeWith(compositeDisposable)
    }

    fun disposeRequests() {
        // Unlike dispose, clear leaves the container usable, so requests made afterwards are still
        // tracked.
        compositeDisposable.clear()
    }
}
