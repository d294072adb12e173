/*
 * Runs DirectionsAPI against a MockWebServer, using the module's own providers for the API key,
 * HTTP client, adapter and converter, with only the base URL replaced. The application's component
 * is swapped for an object whose inject call hands DirectionsAPI the repository built from that
 * chain. The tests check the request the route call sends, and how the decoded route or an HTTP
 * error reaches the subscriber.
 */
package com.sysarel.directionsapi

import org.robolectric.RuntimeEnvironment
import com.sysarel.directionsapi.api.DirectionsAPI
import com.sysarel.directionsapi.api.DirectionsAPI_MembersInjector
import com.sysarel.directionsapi.di.DirectionsApiModule
import com.sysarel.directionsapi.model.Location
import com.sysarel.testing.EntryPointApplication
import dagger.hilt.internal.GeneratedComponent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class DirectionsAPITest {

    private val server = MockWebServer()
    private lateinit var directionsAPI: DirectionsAPI

    @Before
    fun setUp() {
        server.start()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        // The module's own chain, with the base URL pointed at the mock server (the module has no
        // setting for it).
        val module = DirectionsApiModule()
        val retrofit = module.provideRetrofit(
            server.url("/v1/").toString(),
            module.provideOkHttpClient(module.provideApiKey(app)),
            module.provideAdapterFactory(),
            module.provideConverter()
        )
        val repository = module.provideDirectionsRepository(module.provideDirectionsService(retrofit))
        // This is installed before provideDirectionsAPI runs, so an injection done through
        // app.component receives the repository built above.
        app.component = object : GeneratedComponent, DirectionsAPI.DirectionsAPIEntryPoint {
            override fun inject(directionsAPI: DirectionsAPI) =
                DirectionsAPI_MembersInjector.injectDirections(directionsAPI, repository)
        }
        directionsAPI = module.provideDirectionsAPI(app)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun asksForTheRouteWithTheApiKeyAndReturnsItsIntersectionsInOrder() {
        server.enqueue(
            MockResponse().setBody(
                """{"route":{"legs":[
                  {"steps":[{"intersections":[{"location":[13.40,52.52]},{"location":[13.41,52.51]}]},
                            {"intersections":[{"location":[13.43,52.50]}]}]},
                  {"steps":[{"intersections":[{"location":[13.45,52.49]}]}]}]}}"""
            )
        )

        // The arguments are start latitude, start longitude, end latitude and end longitude. The
        // path below puts longitude first, so 52.52, 13.40 becomes "13.4,52.52", with 13.40
        // printed as 13.4.
        val route = directionsAPI.directions.getRouteCoordinates(52.52, 13.40, 52.49, 13.45).blockingGet()

        val request = server.takeRequest()
        assertEquals("/v1/route/13.4,52.52;13.45,52.49?steps=true", request.path)
        assertEquals(listOf("directions-api-key"), request.headers.values("api-key"))
        // Intersections are flattened across legs and steps in order, and each [longitude,
        // latitude] pair becomes Location(latitude, longitude), giving four points from two legs.
        assertEquals(
            listOf(Location(52.52, 13.40), Location(52.51, 13.41), Location(52.50, 13.43), Location(52.49, 13.45)),
            route
        )
    }

    @Test
    fun aServerErrorReachesTheSubscriberAsAnError() {
        server.enqueue(MockResponse().setResponseCode(503))

        val error = directionsAPI.directions.getRouteCoordinates(52.52, 13.40, 52.49, 13.45)
            .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors()

        assertEquals(1, error.size)
        // The 503 reaches the subscriber as Retrofit's HttpException carrying that status code.
        assertEquals(503, (error[0] as retrofit2.HttpException).code())
    }
}
