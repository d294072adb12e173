/*
 * Hands FleetAPI its repositories in a Robolectric run by acting as the application's generated
 * component. Its Component builds each object from ApiModule's and PersistenceModule's provider
 * methods. FleetAPI's entry point calls inject, which builds every repository on one Retrofit per
 * Component. The Retrofit and the AuthRepository are lazy and refer to each other, so neither is
 * created until inject first needs them.
 */
package com.sysarel.fleetapi.api

import android.app.Application
import android.content.Context
import com.sysarel.fleetapi.di.ApiModule
import com.sysarel.fleetapi.di.PersistenceModule
import com.sysarel.fleetapi.repository.AuthRepository
import com.sysarel.fleetapi.repository.CustomerRepository
import com.sysarel.fleetapi.repository.PaymentRepository
import com.sysarel.fleetapi.repository.SurveyRepository
import com.sysarel.fleetapi.repository.UserAuthRepository
import com.sysarel.fleetapi.repository.reservation.ReservationRemoteDataSource
import com.sysarel.fleetapi.repository.reservation.ReservationRepository
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An application standing where the Hilt application is: its component is wired as the Dagger
 * component wires FleetAPI's graph, from ApiModule's own provider methods.
 */
class FleetApiTestApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * Each call builds a new Component, with its own Retrofit and AuthRepository.
     */
    override fun generatedComponent(): Any = Component(this)

    class Component(private val context: Context) : GeneratedComponent, FleetAPI.FleetApiEntryPoint {
        private val module = ApiModule()

        private val retrofit: retrofit2.Retrofit by lazy {
            // The authenticator takes authRepository through a lambda that is read only when a
            // refresh is needed. authRepository needs retrofit, so reading it while retrofit is
            // being built would re-enter retrofit's own initializer.
            module.provideRetrofit(
                module.provideBaseUrl(),
                module.provideOkHttpClient(
                    TokenRefreshAuthenticator { authRepository },
                    module.provideVersionName(context)
                ),
                module.provideAdapterFactory(),
                module.provideConverter()
            )
        }

        private val authRepository: AuthRepository by lazy { AuthRepository(module.provideAuthService(retrofit)) }

        override fun inject(fleetAPI: FleetAPI) {
            // The AuthRepository injected here is the same one the authenticator's lambda returns.
            FleetAPI_MembersInjector.injectAuth(fleetAPI, authRepository)
            FleetAPI_MembersInjector.injectUserAuth(
                fleetAPI,
                UserAuthRepository(module.provideUserService(retrofit), module.provideAuthService(retrofit))
            )
            FleetAPI_MembersInjector.injectPayment(fleetAPI, PaymentRepository(module.providePaymentService(retrofit)))
            FleetAPI_MembersInjector.injectCustomer(fleetAPI, CustomerRepository(module.provideCustomerService(retrofit)))
            FleetAPI_MembersInjector.injectSurvey(fleetAPI, SurveyRepository(module.provideSurveyService(retrofit)))
            FleetAPI_MembersInjector.injectReservation(
                fleetAPI,
                ReservationRepository(
                    ReservationRemoteDataSource(module.provideReservationService(retrofit)),
                    PersistenceModule().let { it.provideReservationDao(it.provideAppDatabase(context)) }
                )
            )
        }
    }
}
