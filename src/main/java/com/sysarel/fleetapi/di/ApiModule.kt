/*
 * Builds the app's network stack for Dagger: one OkHttpClient with logging, rate limiting, header
 * interceptors and an authenticator; one Retrofit instance that joins that client to a base URL,
 * Gson conversion and RxJava2 call adapters; and one Retrofit proxy per service interface. The
 * version name flows into the client's headers, the client flows into Retrofit, and Retrofit flows
 * into every service provider. Every provider is singleton-scoped, so all services share one
 * client, one RateLimitInterceptor instance and a base URL read once, when Retrofit is first
 * built.
 */
package com.sysarel.fleetapi.di

import android.content.Context
import android.os.Build
import com.sysarel.fleetapi.BuildConfig
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator
import com.sysarel.fleetapi.common.RateLimitInterceptor
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.extension.getVersionName
import com.sysarel.fleetapi.service.AddressService
import com.sysarel.fleetapi.service.AuthService
import com.sysarel.fleetapi.service.ConfigService
import com.sysarel.fleetapi.service.CustomerService
import com.sysarel.fleetapi.service.DamageReportService
import com.sysarel.fleetapi.service.InvoiceService
import com.sysarel.fleetapi.service.LanguageService
import com.sysarel.fleetapi.service.LocationService
import com.sysarel.fleetapi.service.LogService
import com.sysarel.fleetapi.service.MobileService
import com.sysarel.fleetapi.service.NewsletterService
import com.sysarel.fleetapi.service.NotificationService
import com.sysarel.fleetapi.service.PaymentService
import com.sysarel.fleetapi.service.PointsOfInterestService
import com.sysarel.fleetapi.service.PromotionCodeService
import com.sysarel.fleetapi.service.RentService
import com.sysarel.fleetapi.service.ReservationService
import com.sysarel.fleetapi.service.SubscriptionService
import com.sysarel.fleetapi.service.SurveyService
import com.sysarel.fleetapi.service.TermsService
import com.sysarel.fleetapi.service.TerritoryService
import com.sysarel.fleetapi.service.UserService
import com.sysarel.fleetapi.service.VehicleService
import com.sysarel.fleetapi.service.VehicleTypeService
import com.sysarel.fleetapi.service.VideoVerificationService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.internal.http2.StreamResetException
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    companion object {
        /**
         * The second half of this pair is also the media type of the synthetic error body, so
         * changing it changes both.
         */
        private val ACCEPT_HEADER = "Accept" to "application/json"

        private const val RATE_LIMIT_REQUESTS = 200
        /**
         * 60000 ms is one minute; it is passed to RateLimitInterceptor together with the 200
         * request count.
         */
        private const val RATE_LIMIT_TIME_IN_MILIS = 60000L

        /**
         * Applied only to the connect and read timeouts; the write timeout keeps OkHttp's default.
         */
        private const val DEFAULT_TIMEOUT = 60L // seconds

        private const val DEVICE_MODEL = "x-device-model-name"
        private const val VERSION_NAME = "x-application-version"
        private const val DEVICE_OS = "x-device-os"
        private const val USER_AGENT_HEADER = "User-Agent"
        /**
         * Joined directly to the version name, so version "3.1" gives the User-Agent "WF Android |
         * v3.1".
         */
        private const val USER_AGENT_HEADER_VALUE_PREFIX = "WF Android | v"

        /**
         * Qualifier linking provideVersionName to the versionName parameter of
         * provideOkHttpClient. Without it, that String parameter would resolve to the unqualified
         * String binding, which is the base URL.
         */
        private const val NAME_VERSION_NAME = "versionName"
        private const val BACKEND_API_VERSION = "version"

        /**
         * JSON body of the response that is returned in place of a StreamResetException. Its
         * message matches CONNECTION_CLOSE_MESSAGE.
         */
        private const val CONNECTION_CLOSE_ERROR =
                "{\"name\": \"Exception\", \"message\": \"Connection Close\"}"
        private const val CONNECTION_CLOSE_MESSAGE = "Connection Close"
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
            authenticator: TokenRefreshAuthenticator,
            @Named(NAME_VERSION_NAME) versionName: String
    ): OkHttpClient {
        val httpClient = OkHttpClient().newBuilder()
        httpClient.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        httpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)

        val logging = HttpLoggingInterceptor()
        // The log level comes from BuildConfig, so different build variants can log different
        // amounts.
        logging.level = BuildConfig.LOG_LEVEL
        // Added first, so it logs requests before the later interceptors add their headers. It
        // logs responses after the stream-reset handler, so it also logs the synthetic 400.
        httpClient.addInterceptor(logging)

        httpClient.addInterceptor(RateLimitInterceptor(RATE_LIMIT_REQUESTS, RATE_LIMIT_TIME_IN_MILIS))

        // Static headers for every request. addHeader appends rather than replaces, so a request
        // that already has an Accept header ends up with two.
        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val request = original.newBuilder()
                // Sends "application/json; version=4.2.0".
                request.addHeader(ACCEPT_HEADER.first, "${ACCEPT_HEADER.second}; version=4.2.0")
                request.addHeader(DEVICE_MODEL, "${Build.MANUFACTURER} ${Build.MODEL}")
                // The platform API level, sent as a decimal string.
                request.addHeader(DEVICE_OS, "${Build.VERSION.SDK_INT}")
                request.addHeader(VERSION_NAME, versionName)
                request.addHeader(USER_AGENT_HEADER, "$USER_AGENT_HEADER_VALUE_PREFIX$versionName")
                return chain.proceed(request.build())
            }
        })

        httpClient.addInterceptor(object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {
                val path = chain.request().url.encodedPath
                val request = chain.request().newBuilder()

                // A substring match on the encoded path. Any path without the VERSION_3 marker
                // maps to the null key.
                val apiVersion = if (path.contains(ApiConfiguration.ApiVersion.VERSION_3.pathUrlVersion)) {
                    ApiConfiguration.ApiVersion.VERSION_3
                } else {
                    null
                }

                // For non-v3 paths the map is looked up with a null key. If the map has no entry
                // for the key, the request passes through unchanged.
                ApiConfiguration.requestHeaders[apiVersion]?.let { headers ->
                    headers.forEach { request.addHeader(it.first, it.second) }
                }

                return chain.proceed(request.build())
            }
        })

        // Added last among the interceptors, so it sits closest to the network call. Only
        // StreamResetException is caught; other IOExceptions still reach the caller. The caught
        // reset becomes an ordinary HTTP 400 with a JSON body, so Retrofit callers see an error
        // response instead of an exception. Because the code is 400 and not 401, the authenticator
        // never runs for it.
        httpClient.addInterceptor(object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()

                return try {
                    chain.proceed(request)
                } catch (streamResetException: StreamResetException) {
                    // Turn a reset stream into a synthetic error response
                    Response.Builder()
                            .request(request)
                            .body(CONNECTION_CLOSE_ERROR.toResponseBody(ACCEPT_HEADER.second.toMediaTypeOrNull()))
                            .protocol(Protocol.HTTP_1_1)
                            .message(CONNECTION_CLOSE_MESSAGE)
                            .code(400)
                            .build()
                }
            }
        })

        // OkHttp calls this authenticator when a response is 401, so it can supply a retried
        // request or give up.
        httpClient.authenticator(authenticator)

        return httpClient.build()
    }

    @Provides
    @Singleton
    fun provideConverter(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    fun provideBaseUrl(): String {
        return UrlChangeHandler.getUrl()
                ?: String.format("https://%s/api/v4/".trim(), ApiConfiguration.apiInstance)
    }

    @Provides
    @Named(NAME_VERSION_NAME)
    @Singleton
    fun provideVersionName(@ApplicationContext context: Context): String {
        // Feeds both the x-application-version header and the User-Agent suffix.
        return context.getVersionName()
    }

    @Provides
    @Singleton
    fun provideAdapterFactory(): CallAdapter.Factory {
        // Lets service interfaces return RxJava2 types.
        return RxJava2CallAdapterFactory.create()
    }


    @Provides
    @Singleton
    fun provideRetrofit(baseUrl: String,
                        okHttpClient: OkHttpClient,
                        adapterFactory: CallAdapter.Factory,
                        jsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Every service below is created from this one instance, so they all share the base URL,
        // converter and client interceptors.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(adapterFactory)
                .addConverterFactory(jsonConverterFactory)
                .client(okHttpClient)
                .build()
    }

    @Provides
    @Singleton
    fun provideFleetAPI(@ApplicationContext context: Context): FleetAPI {
        // Built from the application context alone; it does not depend on the Retrofit instance.
        return FleetAPI(context);
    }

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService {
        // retrofit.create returns a proxy implementation of the annotated interface. Singleton
        // scope keeps one proxy per component for this service and for each service provided
        // below.
        return retrofit.create(UserService::class.java)
    }

    @Provides
    @Singleton
    fun provideRentService(retrofit: Retrofit): RentService {
        return retrofit.create(RentService::class.java)
    }

    @Provides
    @Singleton
    fun provideTerritoryService(retrofit: Retrofit): TerritoryService {
        return retrofit.create(TerritoryService::class.java)
    }

    @Provides
    @Singleton
    fun provideCustomerService(retrofit: Retrofit): CustomerService {
        return retrofit.create(CustomerService::class.java)
    }

    @Provides
    @Singleton
    fun provideLanguageService(retrofit: Retrofit): LanguageService {
        return retrofit.create(LanguageService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    @Singleton
    fun providePaymentService(retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    @Provides
    @Singleton
    fun provideVehicleService(retrofit: Retrofit): VehicleService {
        return retrofit.create(VehicleService::class.java)
    }

    @Provides
    @Singleton
    fun provideVehicleTypeService(retrofit: Retrofit): VehicleTypeService {
        return retrofit.create(VehicleTypeService::class.java)
    }

    @Provides
    @Singleton
    fun provideDamageReportService(retrofit: Retrofit): DamageReportService {
        return retrofit.create(DamageReportService::class.java)
    }

    @Provides
    @Singleton
    fun providePromotionCodeService(retrofit: Retrofit): PromotionCodeService {
        return retrofit.create(PromotionCodeService::class.java)
    }

    @Provides
    @Singleton
    fun provideInvoiceService(retrofit: Retrofit): InvoiceService {
        return retrofit.create(InvoiceService::class.java)
    }

    @Provides
    @Singleton
    fun provideReservationService(retrofit: Retrofit): ReservationService {
        return retrofit.create(ReservationService::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationService {
        return retrofit.create(NotificationService::class.java)
    }

    @Provides
    @Singleton
    fun provideLocationService(retrofit: Retrofit): LocationService {
        return retrofit.create(LocationService::class.java)
    }

    @Provides
    @Singleton
    fun provideTermsService(retrofit: Retrofit): TermsService {
        return retrofit.create(TermsService::class.java)
    }

    @Provides
    @Singleton
    fun provideVideoVerificationService(retrofit: Retrofit): VideoVerificationService {
        return retrofit.create(VideoVerificationService::class.java)
    }

    @Provides
    @Singleton
    fun provideLogService(retrofit: Retrofit): LogService {
        return retrofit.create(LogService::class.java)
    }

    @Provides
    @Singleton
    fun provideAddressService(retrofit: Retrofit): AddressService {
        return retrofit.create(AddressService::class.java)
    }

    @Provides
    @Singleton
    fun provideSurveyService(retrofit: Retrofit): SurveyService {
        return retrofit.create(SurveyService::class.java)
    }

    @Provides
    @Singleton
    fun provideConfigService(retrofit: Retrofit): ConfigService {
        return retrofit.create(ConfigService::class.java)
    }

    @Provides
    @Singleton
    fun providePointsOfInterestService(retrofit: Retrofit): PointsOfInterestService {
        return retrofit.create(PointsOfInterestService::class.java)
    }

    @Provides
    @Singleton
    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionService {
        return retrofit.create(SubscriptionService::class.java)
    }


    @Provides
    @Singleton
    fun provideNewsLetterService(retrofit: Retrofit): NewsletterService {
        return retrofit.create(NewsletterService::class.java)
    }

    @Provides
    @Singleton
    fun provideMobileService(retrofit: Retrofit): MobileService {
        // Like the others, this service goes through every interceptor and the authenticator set
        // on the shared client.
        return retrofit.create(MobileService::class.java)
    }
}
