/*
 * Builds the Payfort network stack as singletons: Gson with snake_case names, a scalars converter,
 * an RxJava2 call adapter and an OkHttp client that rewrites each request's host. These feed one
 * Retrofit instance, from which PayfortService is created. PayfortAPI is also provided here, built
 * from the application context. The qualifier names tie each dependency to its matching parameter
 * in provideRetrofit.
 */
package com.sysarel.paymentapi.di

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sysarel.paymentapi.BuildConfig
import com.sysarel.paymentapi.api.PayfortAPI
import com.sysarel.paymentapi.service.PayfortService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class PayfortModule {
    companion object {

        /**
         * Used for both the read and the connect timeout, in seconds.
         */
        private const val DEFAULT_TIMEOUT = 60L

        /**
         * Qualifier names keep these bindings apart from other bindings of the same types, such as
         * plain String or OkHttpClient.
         */
        private const val NAME_OKHTTP_CLIENT = "payfortOKHttpClient"
        private const val NAME_RETROFIT = "payfortRetrofit"
        private const val NAME_GSON_CONVERTER_FACTORY = "payfortGsonConverter"
        private const val NAME_SCALARS_CONVERTER = "payfortScalarsConverter"
        private const val NAME_CALL_ADAPTER_FACTORY = "payfortCallAdapter"
        private const val NAME_BASE_URL = "payfortBaseURL"

    }

    @Singleton
    @Provides
    @Named(NAME_OKHTTP_CLIENT)
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient().newBuilder().apply {
        // Sends payment page requests to the checkout host, everything else to the payment services host
        addInterceptor(Interceptor {
            // The new URL is built from the host plus the encoded path segments only, so a query
            // string on the original request is not carried over.
            val originalPath = it.request().url.encodedPath
            val newRequest = it.request().newBuilder()
            val updatedEndpoints =
                "https://paymentservices.payfort.com/" + it.request().url.encodedPathSegments.joinToString("/")
            val updateEndpointsForPageCheckout =
                "https://checkout.payfort.com/" + it.request().url.encodedPathSegments.joinToString(
                    "/"
                )

            newRequest.url(
                if (originalPath.contains("paymentPage")) {
                    updateEndpointsForPageCheckout
                } else {
                    updatedEndpoints
                }
            )
            return@Interceptor it.proceed(newRequest.build())
        })
        readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        // Interceptors run in the order they are added, so this logger sees the request after its
        // host has been rewritten.
        addInterceptor(HttpLoggingInterceptor().apply {
            level = BuildConfig.LOG_LEVEL
        })
    }.build()

    @Singleton
    @Provides
    @Named(NAME_GSON_CONVERTER_FACTORY)
    fun provideConverter(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Maps camelCase properties to snake_case JSON keys, so merchantReference is written as
        // merchant_reference.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    @Singleton
    @Provides
    @Named(NAME_CALL_ADAPTER_FACTORY)
    fun provideAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @Singleton
    @Provides
    @Named(NAME_SCALARS_CONVERTER)
    fun provideScalarsConverterFactory(): ScalarsConverterFactory {
        return ScalarsConverterFactory.create()
    }

    @Singleton
    @Provides
    @Named(NAME_RETROFIT)
    fun provideRetrofit(
        @Named(NAME_BASE_URL) baseUrl: String,
        @Named(NAME_OKHTTP_CLIENT) okHttpClient: OkHttpClient,
        @Named(NAME_CALL_ADAPTER_FACTORY)  adapterFactory: CallAdapter.Factory,
        @Named(NAME_GSON_CONVERTER_FACTORY) jsonConverterFactory: GsonConverterFactory,
        @Named(NAME_SCALARS_CONVERTER) scalarsConverterFactory: ScalarsConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(adapterFactory)
            .addConverterFactory(scalarsConverterFactory)
            .addConverterFactory(jsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun providePayfortService(@Named(NAME_RETROFIT) retrofit: Retrofit): PayfortService {
        return retrofit.create(PayfortService::class.java)
    }

    @Singleton
    @Provides
    fun providePayfortApi(@ApplicationContext context: Context): PayfortAPI {
        // Uses the application context, which is the same context PayfortAPI passes to
        // EntryPoints.
        return PayfortAPI(context)
    }

    @Singleton
    @Provides
    @Named(NAME_BASE_URL)
    fun provideBaseUrl(): String {
        // Every request starts on this host before the interceptor sends paymentPage paths to the
        // checkout host.
        return "https://paymentservices.payfort.com/"
    }
}
