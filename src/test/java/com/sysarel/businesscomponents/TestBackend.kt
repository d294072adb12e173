/*
 * Gives Robolectric tests a MockWebServer back end. start() starts the server, stores its address
 * as the debug menu's custom URL, re-inits UrlChangeHandler and clears authentication. It then
 * installs a hand-built Component on the application before creating FleetAPI. The Component
 * builds Retrofit, the repositories and the database lazily from the app's own ApiModule,
 * PersistenceModule and PayfortModule, so every FleetAPI built after start() shares them.
 * HostActivity hands its view models a FleetAPI built the same way, and awaitOnMain spins the main
 * looper until results posted from background threads arrive.
 */
package com.sysarel.businesscomponents

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.api.FleetAPI_MembersInjector
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.di.ApiModule
import com.sysarel.fleetapi.di.PersistenceModule
import com.sysarel.fleetapi.repository.AddressRepository
import com.sysarel.fleetapi.repository.AuthRepository
import com.sysarel.fleetapi.repository.PaymentRepository
import com.sysarel.fleetapi.repository.PromotionCodeRepository
import com.sysarel.fleetapi.repository.TerritoryRepository
import com.sysarel.fleetapi.repository.UserAuthRepository
import com.sysarel.fleetapi.repository.config.ConfigRemoteDataSource
import com.sysarel.fleetapi.repository.config.ConfigRepository
import com.sysarel.fleetapi.repository.reservation.ReservationRemoteDataSource
import com.sysarel.fleetapi.repository.reservation.ReservationRepository
import com.sysarel.payment.PaymentViewModel as PayfortViewModel
import com.sysarel.paymentapi.api.PayfortAPI
import com.sysarel.paymentapi.api.PayfortAPI_MembersInjector
import com.sysarel.paymentapi.di.PayfortModule
import com.sysarel.paymentapi.repository.PayfortRepository
import com.sysarel.testing.EntryPointApplication
import dagger.hilt.internal.GeneratedComponent
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * FleetAPI as ApiModule and PersistenceModule wire it, pointed (through the debug menu's stored
 * URL, as the app does) at a mock back end; Payfort's API against the same server.
 */
class TestBackend {

    /**
     * One server per TestBackend. Tests queue responses or swap in a dispatcher, and read the
     * recorded requests back in the order they arrived.
     */
    val server = MockWebServer()
    /**
     * Assigned only by start(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fleetAPI: FleetAPI
        private set

    fun start(): TestBackend {
        server.start()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        // commit() writes synchronously, so the custom URL is already stored when
        // UrlChangeHandler.init runs on the next line.
        app.getSharedPreferences("DEBUG_MENU", Context.MODE_PRIVATE).edit()
            .putString("CUSTOM_URL", "http://127.0.0.1:${server.port}").commit()
        UrlChangeHandler.init(app)
        // Clears authentication left over from an earlier test, so each test begins without
        // credentials.
        ApiConfiguration.clearAuthentication()
        // The component is replaced before FleetAPI is constructed, so the new FleetAPI is built
        // while this Component is the application's component.
        app.component = Component(app, server)
        fleetAPI = FleetAPI(app)
        return this
    }

    fun stop() {
        server.shutdown()
    }

    /**
     * Queued responses answer requests in the order they were enqueued, one response per request.
     */
    fun enqueue(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Plays the part of the generated Hilt component. It implements both entry points, so FleetAPI
     * and PayfortAPI can ask it to inject their repositories.
     */
    class Component(private val context: Context, server: MockWebServer) :
        GeneratedComponent, FleetAPI.FleetApiEntryPoint, PayfortAPI.PayfortAPIEntryPoint {

        private val module = ApiModule()
        // This is lazy because of a cycle: the authenticator needs authRepository, which needs
        // this Retrofit. The lambda given to TokenRefreshAuthenticator defers the lookup until the
        // authenticator actually runs.
        private val retrofit: retrofit2.Retrofit by lazy {
            module.provideRetrofit(
                module.provideBaseUrl(),
                module.provideOkHttpClient(TokenRefreshAuthenticator { authRepository }, module.provideVersionName(context)),
                module.provideAdapterFactory(),
                module.provideConverter()
            )
        }
        // A single AuthRepository is shared by the authenticator and every injected FleetAPI.
        private val authRepository: AuthRepository by lazy { AuthRepository(module.provideAuthService(retrofit)) }
        // One database serves the reservation and config repositories of every FleetAPI; it is
        // created on the first inject.
        private val database by lazy { PersistenceModule().provideAppDatabase(context) }
        // Payfort's Retrofit points straight at the mock server's root with a plain OkHttpClient,
        // so none of the fleet client's authenticator or settings apply to it.
        private val payfortService by lazy {
            val payfort = PayfortModule()
            payfort.providePayfortService(
                payfort.provideRetrofit(
                    server.url("/").toString(), OkHttpClient(), payfort.provideAdapterFactory(),
                    payfort.provideConverter(payfort.provideGson()), payfort.provideScalarsConverterFactory()
                )
            )
        }

        // Calls the generated members injector for each field as Hilt would. Every inject builds
        // new repositories, but all of them share this component's Retrofit, AuthRepository and
        // database.
        override fun inject(fleetAPI: FleetAPI) {
            val persistence = PersistenceModule()
            FleetAPI_MembersInjector.injectAuth(fleetAPI, authRepository)
            FleetAPI_MembersInjector.injectUserAuth(
                fleetAPI, UserAuthRepository(module.provideUserService(retrofit), module.provideAuthService(retrofit))
            )
            FleetAPI_MembersInjector.injectPayment(fleetAPI, PaymentRepository(module.providePaymentService(retrofit)))
            FleetAPI_MembersInjector.injectAddress(fleetAPI, AddressRepository(module.provideAddressService(retrofit)))
            FleetAPI_MembersInjector.injectPromotionCode(fleetAPI, PromotionCodeRepository(module.providePromotionCodeService(retrofit)))
            FleetAPI_MembersInjector.injectTerritory(fleetAPI, TerritoryRepository(module.provideTerritoryService(retrofit)))
            FleetAPI_MembersInjector.injectReservation(
                fleetAPI,
                ReservationRepository(
                    ReservationRemoteDataSource(module.provideReservationService(retrofit)),
                    persistence.provideReservationDao(database)
                )
            )
            FleetAPI_MembersInjector.injectConfig(
                fleetAPI,
                ConfigRepository(ConfigRemoteDataSource(module.provideConfigService(retrofit)), persistence.provideConfigDao(database))
            )
        }

        // PayfortAPI gets a new PayfortRepository over the one lazily built Payfort service.
        override fun inject(payfortAPI: PayfortAPI) =
            PayfortAPI_MembersInjector.injectPayment(payfortAPI, PayfortRepository(payfortService))
    }
}

/**
 * Hosts the views and dialogs the way the app's Hilt activity does: view models are built with the
 * test back end's FleetAPI (and Payfort's API for the payment library's view model).
 */
class HostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the AppCompat views inflated later find
        // an AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    /**
     * Every view model taken from this activity's default provider is built here. Each create call
     * makes a new FleetAPI from the application, so it uses whatever component TestBackend.start()
     * installed.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val fleetAPI = FleetAPI(application)
                if (modelClass == PayfortViewModel::class.java) {
                    val module = PayfortModule()
                    // PayfortViewModel is the one exception: it is built from PayfortModule's API
                    // and Gson instead of FleetAPI.
                    return PayfortViewModel(module.providePayfortApi(application), module.provideGson()) as T
                }
                // Any other view model needs a public constructor taking exactly one FleetAPI;
                // otherwise getConstructor throws NoSuchMethodException.
                return modelClass.getConstructor(FleetAPI::class.java).newInstance(fleetAPI)
            }
        }
}

/**
 * Runs the main looper until the condition holds (background calls post their results to it).
 */
fun awaitOnMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // The condition is checked before the deadline, so a condition that already holds returns at
    // once. Each round runs the main looper's pending tasks, then sleeps 5 ms so background
    // threads can progress. Once the deadline passes, check throws IllegalStateException("timed
    // out").
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
