/*
 * Builds the directions network stack for Hilt. A base URL and an API key read from resources feed
 * an OkHttp client, which joins an RxJava 2 call adapter and a Gson converter to form a Retrofit
 * instance. The DirectionsService, the DirectionsRepository and the DirectionsAPI are built from
 * that instance. Every binding is a singleton, so each one is created once per component. The
 * @Named qualifiers keep common types such as String, OkHttpClient and Retrofit apart from other
 * bindings of the same types.
 */
package com.sysarel.directionsapi.di

import android.content.Context
import com.sysarel.directionsapi.BuildConfig
import com.sysarel.directionsapi.R
import com.sysarel.directionsapi.api.DirectionsAPI
import com.sysarel.directionsapi.repository.DirectionsRepository
import com.sysarel.directionsapi.service.DirectionsService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/*
* Hilt module for directions api feature
* */
@Module
class DirectionsApiModule {

    /**
     * Qualifier names are compile-time constants because annotation arguments must be constants.
     * Each name must match between its provider and every parameter that asks for it.
     */
    companion object {
        // Names of the qualifier for hilt
        private const val NAME_BASE_URL: String = "directionsBaseURL"
        private const val NAME_API_KEY: String = "directionsApiKey"
        private const val NAME_OKHTTP_CLIENT: String = "directionsOKHttpClient"
        private const val NAME_CALL_ADAPTER_FACTORY: String = "directionsCallAdapter"
        private const val NAME_GSON_CONVERTER_FACTORY: String = "directionsGsonConverter"
        private const val NAME_RETROFIT: String = "directionsRetrofit"

        // Time out for http client
        private const val DEFAULT_TIMEOUT = 60L

        // Header param name for api key for every request
        private const val PARAM_NAME_API_KEY = "api-key"
    }

    /**
     * Retrofit requires a base URL that ends in a slash, so relative paths in DirectionsService
     * resolve under this path.
     */
    @Provides
    @Singleton
    @Named(NAME_BASE_URL)
    fun provideBaseUrl(): String = "https://api.codezap.io/v1/"

    /**
     * Read from string resources once, then reused for every request through the singleton.
     */
    @Provides
    @Singleton
    @Named(NAME_API_KEY)
    fun provideApiKey(
        @ApplicationContext
        context: Context
    ): String = context.resources.getString(R.string.codezap_directions_api_key)

    @Provides
    @Singleton
    @Named(NAME_OKHTTP_CLIENT)
    fun provideOkHttpClient(
        @Named(NAME_API_KEY)
        apiKey: String
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logger sees each request before the
        // api-key header is attached, and header logging does not print the key.
        return OkHttpClient().newBuilder()
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    this.level = BuildConfig.LOG_LEVEL
                }
            )
            .addInterceptor { chain ->
                // Adds header param to every network call
                val requestBuilder = chain.request().newBuilder()
                // addHeader appends a value, so a request that already carries api-key would be
                // sent with two values.
                requestBuilder.addHeader(PARAM_NAME_API_KEY, apiKey)
                chain.proceed(requestBuilder.build())
            }
            .build()
    }

    @Provides
    @Singleton
    @Named(NAME_GSON_CONVERTER_FACTORY)
    fun provideConverter(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    @Named(NAME_CALL_ADAPTER_FACTORY)
    fun provideAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    @Singleton
    @Named(NAME_RETROFIT)
    fun provideRetrofit(
        @Named(NAME_BASE_URL)
        directionsBaseURL: String,
        @Named(NAME_OKHTTP_CLIENT)
        okHttpClient: OkHttpClient,
        @Named(NAME_CALL_ADAPTER_FACTORY)
        adapterFactory: CallAdapter.Factory,
        @Named(NAME_GSON_CONVERTER_FACTORY)
        jsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(directionsBaseURL)
            .addCallAdapterFactory(adapterFactory)
            .addConverterFactory(jsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    /**
     * Retrofit.create returns a proxy whose methods run the requests described by the service
     * interface annotations, using the client above.
     */
    @Provides
    @Singleton
    fun provideDirectionsService(
        @Named(NAME_RETROFIT)
        directionsRetrofit: Retrofit,
    ): DirectionsService {
        return directionsRetrofit.create(DirectionsService::class.java)
    }

    @Provides
    @Singleton
    fun provideDirectionsRepository(
        directionsService: DirectionsService
    ): DirectionsRepository {
        return DirectionsRepository(directionsService)
    }

    @Provides
    @Singleton
    fun provideDirectionsAPI(
        @ApplicationContext
        context: Context
    ): DirectionsAPI {
        // Calls the constructor directly, and its init block then fetches the repository through
        // the entry point, so this provider needs no repository parameter.
        return DirectionsAPI(context)
    }
}
