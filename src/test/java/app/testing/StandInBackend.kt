/*
 * Builds a FleetAPI against FleetBackend without Hilt's component, and polls the main looper for
 * asynchronous answers. connect resets the server and the stored URL, clears authentication and
 * installs a Component on the EntryPointApplication. FleetAPI then injects itself through that
 * Component. The Component assembles Retrofit and the repositories from ApiModule's own provide
 * methods.
 */
package app.testing

import android.content.Context
import android.os.Looper
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.api.FleetAPI_MembersInjector
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.di.ApiModule
import com.sysarel.fleetapi.repository.AuthRepository
import com.sysarel.fleetapi.repository.CustomerRepository
import com.sysarel.fleetapi.repository.LanguageRepository
import com.sysarel.fleetapi.repository.SurveyRepository
import com.sysarel.fleetapi.repository.TermsRepository
import com.sysarel.fleetapi.repository.UserAuthRepository
import com.sysarel.fleetapi.repository.UserRepository
import com.sysarel.testing.EntryPointApplication
import dagger.hilt.internal.GeneratedComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.fleetbackend.FleetBackend

/**
 * FleetAPI as ApiModule wires it, pointed at the stand-in back end through the app's own custom
 * base URL setting (UrlChangeHandler), the way runs do.
 */
object StandInBackend {

    /**
     * Order matters: the URL is stored and UrlChangeHandler initialised before the Component
     * exists, since the lazy Retrofit reads provideBaseUrl on first use. Clearing authentication
     * keeps an earlier test's token out.
     */
    fun connect(): FleetAPI {
        FleetBackend.start()
        FleetBackend.reset()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        UrlChangeHandler.setUrl(FleetBackend.url, app)
        UrlChangeHandler.init(app)
        ApiConfiguration.clearAuthentication()
        app.component = Component(app)
        return FleetAPI(app)
    }

    /** Runs the main looper until the condition holds (answers arrive on the IO threads). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Polls every 10 ms, idling the main looper each round. After the timeout it throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private class Component(private val context: Context) : GeneratedComponent, FleetAPI.FleetApiEntryPoint {
        private val module = ApiModule()
        /**
         * The Retrofit instance is built once, on first use.
         */
        private val retrofit: retrofit2.Retrofit by lazy {
            module.provideRetrofit(
                module.provideBaseUrl(),
                module.provideOkHttpClient(TokenRefreshAuthenticator { authRepository }, module.provideVersionName(context)),
                module.provideAdapterFactory(),
                module.provideConverter()
            )
        }
        /**
         * Created once and shared by FleetAPI and the authenticator.
         */
        private val authRepository: AuthRepository by lazy { AuthRepository(module.provideAuthService(retrofit)) }

        /**
         * Repositories other than auth are built anew on each inject, all over the one Retrofit.
         */
        override fun inject(fleetAPI: FleetAPI) {
            FleetAPI_MembersInjector.injectAuth(fleetAPI, authRepository)
            FleetAPI_MembersInjector.injectUserAuth(
                fleetAPI, UserAuthRepository(module.provideUserService(retrofit), module.provideAuthService(retrofit))
            )
            FleetAPI_MembersInjector.injectUser(fleetAPI, UserRepository(module.provideUserService(retrofit)))
            FleetAPI_MembersInjector.injectCustomer(fleetAPI, CustomerRepository(module.provideCustomerService(retrofit)))
            FleetAPI_MembersInjector.injectLanguage(fleetAPI, LanguageRepository(module.provideLanguageService(retrofit)))
            FleetAPI_MembersInjector.injectSurvey(fleetAPI, SurveyRepository(module.provideSurveyService(retrofit)))
            FleetAPI_MembersInjector.injectTerms(fleetAPI, TermsRepository(module.provideTermsService(retrofit)))
        }
    }
}
