/*
 * Builds a FleetAPI against the FleetBackend server and signs it in, for tests that exercise the
 * real repositories. signedIn() resets the server and points UrlChangeHandler at it. It then
 * clears the credentials and installs Component as the application's component, so FleetAPI's
 * entry-point lookup finds it, and runs the two-step login. Component builds one Retrofit and one
 * AuthRepository lazily and shares them between the token authenticator and every repository it
 * injects. Each call replaces the component and credentials of the previous one.
 */
package com.sysarel.testing

import android.content.Context
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.api.FleetAPI_MembersInjector
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.di.ApiModule
import com.sysarel.fleetapi.repository.AddressRepository
import com.sysarel.fleetapi.repository.AuthRepository
import com.sysarel.fleetapi.repository.MobileRepository
import com.sysarel.fleetapi.repository.PaymentRepository
import com.sysarel.fleetapi.repository.SubscriptionRepository
import com.sysarel.fleetapi.repository.UserAuthRepository
import com.sysarel.fleetapi.repository.UserRepository
import com.sysarel.fleetapi.repository.VideoVerificationRepository
import dagger.hilt.internal.GeneratedComponent
import org.robolectric.RuntimeEnvironment
import stubs.fleetbackend.FleetBackend
import java.util.Base64

/**
 * FleetAPI as ApiModule wires it, pointed at the stand-in back end through the debug menu's stored
 * URL (as the app does), and signed in as its seeded customer the way the app signs in: the v3
 * login with the e-mailed code, then the v4 session, each token in the headers of its API version.
 * Needs EntryPointApplication as the test's application.
 */
object FleetBackendSession {

    /**
     * Also the key that FleetBackend.lastCode uses to look up the login code sent to this
     * customer.
     */
    const val EMAIL = "tess.tester@example.com"
    private const val PASSWORD = "Test1234!"

    /** The back end back at its seed (payments declined), and a FleetAPI signed in there. */
    fun signedIn(): FleetAPI {
        FleetBackend.start()
        // Reset on every call, so each test starts from the seed whatever an earlier test changed
        // on the server.
        FleetBackend.reset()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        // The URL is stored first and init then reads it back, so the Retrofit built later targets
        // FleetBackend.
        UrlChangeHandler.setUrl(FleetBackend.url, app)
        UrlChangeHandler.init(app)
        // Cleared before any request is made, so no token left from an earlier test is sent.
        ApiConfiguration.clearAuthentication()
        // Must be set before FleetAPI(app) is constructed, because that constructor injects itself
        // through the application's component.
        app.component = Component(app)
        val api = FleetAPI(app)

        // Basic credentials: the base64 of "email:password".
        val basic = Base64.getEncoder().encodeToString("$EMAIL:$PASSWORD".toByteArray())
        ApiConfiguration.setAuthentication(ApiConfiguration.ApiVersion.VERSION_3, Credential.AuthenticationType.BASIC, basic)
        // The call with an empty code comes first so that FleetBackend holds a code for EMAIL. Its
        // result is dropped.
        api.userAuth.loginV3andV4("").blockingGet()
        val session = api.userAuth.loginV3andV4(checkNotNull(FleetBackend.lastCode(EMAIL))).blockingGet()
        // checkNotNull fails the setup at once if the session lacks either token, instead of
        // failing at some later request.
        ApiConfiguration.setAuthentication(ApiConfiguration.ApiVersion.VERSION_3, token = checkNotNull(session.user.accessToken))
        ApiConfiguration.setAuthentication(token = checkNotNull(session.auth?.token))
        return api
    }

    /**
     * FleetAPI looks this object up as FleetApiEntryPoint and calls inject on it.
     */
    private class Component(private val context: Context) : GeneratedComponent, FleetAPI.FleetApiEntryPoint {
        private val module = ApiModule()
        /**
         * authRepository needs this Retrofit, while the client's authenticator reaches
         * authRepository only through a lambda. Both are therefore lazy, so neither is built until
         * first use, and the authenticator and FleetAPI.auth share the same AuthRepository.
         */
        private val retrofit: retrofit2.Retrofit by lazy {
            module.provideRetrofit(
                module.provideBaseUrl(),
                module.provideOkHttpClient(TokenRefreshAuthenticator { authRepository }, module.provideVersionName(context)),
                module.provideAdapterFactory(),
                module.provideConverter()
            )
        }
        private val authRepository: AuthRepository by lazy { AuthRepository(module.provideAuthService(retrofit)) }

        /**
         * Each repository gets a fresh service from the shared Retrofit, so all of them share one
         * client and one token authenticator.
         */
        override fun inject(fleetAPI: FleetAPI) {
            FleetAPI_MembersInjector.injectAuth(fleetAPI, authRepository)
            FleetAPI_MembersInjector.injectUserAuth(
                fleetAPI, UserAuthRepository(module.provideUserService(retrofit), module.provideAuthService(retrofit))
            )
            FleetAPI_MembersInjector.injectUser(fleetAPI, UserRepository(module.provideUserService(retrofit)))
            FleetAPI_MembersInjector.injectPayment(fleetAPI, PaymentRepository(module.providePaymentService(retrofit)))
            FleetAPI_MembersInjector.injectAddress(fleetAPI, AddressRepository(module.provideAddressService(retrofit)))
            FleetAPI_MembersInjector.injectBenefit(fleetAPI, MobileRepository(module.provideMobileService(retrofit)))
            FleetAPI_MembersInjector.injectSubscriptions(fleetAPI, SubscriptionRepository(module.provideSubscriptionService(retrofit)))
            FleetAPI_MembersInjector.injectVideoVerification(
                fleetAPI, VideoVerificationRepository(module.provideVideoVerificationService(retrofit))
            )
        }
    }
}
