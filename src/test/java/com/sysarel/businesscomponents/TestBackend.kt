/*
 * Builds the fleet API and the Payfort API for tests against a MockWebServer, and provides a host
 * activity and a looper-waiting helper for the library's views. TestBackend.start stores the
 * server's address as the debug menu URL, lets UrlChangeHandler pick it up, installs Component as
 * the application's component, and only then creates FleetAPI, whose injection comes from that
 * component. Component builds everything lazily from the app's own Dagger modules, with one
 * Retrofit and one database shared by all repositories. HostActivity routes Hilt's fragment and
 * view-model lookups to its own factory, and awaitOnMain runs the main looper until asynchronous
 * results arrive.
 */
package com.sysarel.businesscomponents

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet_GeneratedInjector
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel
import com.sysarel.businesscomponents.camera.CameraDialog
import com.sysarel.businesscomponents.camera.CameraDialog_GeneratedInjector
import com.sysarel.businesscomponents.camera.CameraViewModel
import com.sysarel.businesscomponents.survey.SurveyViewModel
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog_GeneratedInjector
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog_GeneratedInjector
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet_GeneratedInjector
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
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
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
     * One server per TestBackend; each test's requests and queued answers go through it.
     */
    val server = MockWebServer()
    /**
     * Set only by start, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fleetAPI: FleetAPI
        private set

    fun start(): TestBackend {
        // Started first, because the port read below is known only once the server runs.
        server.start()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        // commit writes synchronously, so the URL is stored before UrlChangeHandler is
        // initialised.
        app.getSharedPreferences("DEBUG_MENU", Context.MODE_PRIVATE).edit()
            .putString("CUSTOM_URL", "http://127.0.0.1:${server.port}").commit()
        UrlChangeHandler.init(app)
        ApiConfiguration.clearAuthentication()
        // The component goes in before FleetAPI is constructed, because Component is what
        // implements FleetAPI's entry point and its inject.
        app.component = Component(app, server)
        fleetAPI = FleetAPI(app)
        return this
    }

    fun stop() {
        server.shutdown()
    }

    /**
     * Answers are served one per request in the order they were queued, and a request with nothing
     * queued waits for one.
     */
    fun enqueue(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Plays the part of the application's generated component for FleetAPI and PayfortAPI, filling
     * their fields by hand through the generated members injectors.
     */
    class Component(private val context: Context, server: MockWebServer) :
        GeneratedComponent, FleetAPI.FleetApiEntryPoint, PayfortAPI.PayfortAPIEntryPoint {

        private val module = ApiModule()
        // Lazy, so it is built on first injection, after start has stored the server URL that
        // provideBaseUrl is expected to return.
        private val retrofit: retrofit2.Retrofit by lazy {
            module.provideRetrofit(
                module.provideBaseUrl(),
                module.provideOkHttpClient(TokenRefreshAuthenticator { authRepository }, module.provideVersionName(context)),
                module.provideAdapterFactory(),
                module.provideConverter()
            )
        }
        private val authRepository: AuthRepository by lazy { AuthRepository(module.provideAuthService(retrofit)) }
        // One database serves both the reservation and config DAOs.
        private val database by lazy { PersistenceModule().provideAppDatabase(context) }
        // Payfort's Retrofit points straight at the mock server's root with a plain OkHttpClient,
        // without the fleet client's authenticator.
        private val payfortService by lazy {
            val payfort = PayfortModule()
            payfort.providePayfortService(
                payfort.provideRetrofit(
                    server.url("/").toString(), OkHttpClient(), payfort.provideAdapterFactory(),
                    payfort.provideConverter(payfort.provideGson()), payfort.provideScalarsConverterFactory()
                )
            )
        }

        // Each call builds fresh repositories, all over the one shared Retrofit and database.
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

        // Payfort's repository sits over the shared lazy service.
        override fun inject(payfortAPI: PayfortAPI) =
            PayfortAPI_MembersInjector.injectPayment(payfortAPI, PayfortRepository(payfortService))
    }
}

/**
 * Hosts the views and dialogs the way the app's Hilt activity does: view models are built with the
 * test back end's FleetAPI (and Payfort's API for the payment library's view model), also for the
 * dialogs that inject themselves through their Hilt_* bases (they inject nothing).
 */
class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, since AppCompat views need an AppCompat theme
        // from the start.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    /**
     * A new factory is made on every read, and each create builds its own FleetAPI on the
     * application.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val fleetAPI = FleetAPI(application)
                // Payfort's view model takes the Payfort API and Gson instead of FleetAPI, and the
                // camera and survey view models also have their own constructors.
                if (modelClass == PayfortViewModel::class.java) {
                    val module = PayfortModule()
                    return PayfortViewModel(module.providePayfortApi(application), module.provideGson()) as T
                }
                if (modelClass == CameraViewModel::class.java) {
                    return CameraViewModel() as T
                }
                if (modelClass == SurveyViewModel::class.java) {
                    return SurveyViewModel(fleetAPI, getSharedPreferences("survey", Context.MODE_PRIVATE)) as T
                }
                // Any other view model needs a public constructor taking only FleetAPI, otherwise
                // getConstructor throws NoSuchMethodException.
                return modelClass.getConstructor(FleetAPI::class.java).newInstance(fleetAPI)
            }
        }

    override fun generatedComponent(): Any = HiltComponent()

    /**
     * One object answers for the fragment and view-model components, their builders and the
     * dialogs' injectors, and every builder step returns this.
     */
    private inner class HiltComponent : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewModelComponentBuilder,
        ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, TwoFactorAuthSmsDialog_GeneratedInjector,
        TwoFactorAuthEmailDialog_GeneratedInjector, HardwareActionsBottomSheet_GeneratedInjector, BenefitBottomSheet_GeneratedInjector,
        CameraDialog_GeneratedInjector {
        // Only these classes are known to Hilt's factory as Hilt view models.
        private val viewModels = listOf(
            TwoFactorAuthSmsViewModel::class.java, TwoFactorAuthEmailViewModel::class.java,
            HardwareActionsViewModel::class.java, BenefitBottomSheetViewModel::class.java, CameraViewModel::class.java
        )
        override fun fragmentComponentBuilder() = this
        override fun fragment(fragment: Fragment) = this
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.map { it.name }.toSet(), this)
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.associate { it.name to Provider<ViewModel> { defaultViewModelProviderFactory.create(it) } }
        // The dialogs have nothing to inject, so these methods do nothing.
        override fun injectTwoFactorAuthSmsDialog(dialog: TwoFactorAuthSmsDialog) {}
        override fun injectTwoFactorAuthEmailDialog(dialog: TwoFactorAuthEmailDialog) {}
        override fun injectHardwareActionsBottomSheet(hardwareActionsBottomSheet: HardwareActionsBottomSheet) {}
        override fun injectBenefitBottomSheet(benefitBottomSheet: BenefitBottomSheet) {}
        override fun injectCameraDialog(cameraDialog: CameraDialog) {}
    }
}

/**
 * Runs the main looper until the condition holds (background calls post their results to it).
 */
fun awaitOnMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    // The condition is checked before any idling, so a condition that is already true returns at
    // once.
    while (!condition()) {
        // Throws IllegalStateException once the deadline has passed, which with the default 10_000
        // is ten seconds.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // Gives background threads time to finish and post their results before the next pass.
        Thread.sleep(5)
    }
}
