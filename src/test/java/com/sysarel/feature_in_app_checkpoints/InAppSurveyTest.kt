/*
 * Drives the survey screen through its Compose semantics tree the way a user would: tapping stars,
 * typing a comment and pressing Submit. It then checks what the mock back end receives and when
 * onSuccess fires. setUp points the API at the MockWebServer through the stored custom URL before
 * FleetAPI is built, then gives the view model an initialized UiKit. Each test enqueues its
 * responses before showing the view, and every click or typed text is followed by settling frames
 * so the assertions see the recomposed tree. The checkout test instead counts frames against the
 * view's own close timer.
 */
package com.sysarel.feature_in_app_checkpoints

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import com.sysarel.common.extension.getJsonString
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.api.FleetApiTestApplication
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.CheckpointTrigger
import com.sysarel.testing.ComposeHost
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.component.banner.BannerIconStartResKey
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The in-app checkpoint survey as a user answers it: InAppSurveyView and InAppCheckpointViewModel
 * on FleetAPI as ApiModule wires it, against a mock back end that the stored custom URL points at.
 */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = FleetApiTestApplication::class)
class InAppSurveyTest {

    /**
     * Started in setUp before its port is written into the custom URL, and shut down after every
     * test.
     */
    private val server = MockWebServer()
    private lateinit var viewModel: InAppCheckpointViewModel
    private val host = ComposeHost()
    /**
     * Counts onSuccess calls from the survey view; it stays 0 while a submission is rejected.
     */
    private var answered = 0

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the URL is stored before UrlChangeHandler.init reads
        // it on the next line.
        context.getSharedPreferences("DEBUG_MENU", Context.MODE_PRIVATE).edit()
            .putString("CUSTOM_URL", "http://127.0.0.1:${server.port}").commit()
        UrlChangeHandler.init(context)
        // No token is left from an earlier test, so requests go out without one.
        ApiConfiguration.clearAuthentication()
        // Reads a raw JSON resource into a string, as UiKit.init takes its colors and
        // configuration.
        fun raw(id: Int) = context.resources.openRawResource(id).getJsonString()
        val uiKit = UiKit(context).apply {
            init(raw(com.sysarel.uikit.R.raw.wf_dynamic_colors), raw(com.sysarel.uikit.R.raw.wf_static_colors),
                raw(com.sysarel.uikit.R.raw.wf_ui_config), null)
        }
        // Built last, after the URL and the authentication state are in place.
        viewModel = InAppCheckpointViewModel(FleetAPI(context), uiKit)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Positional CheckpointSurvey: 12 is the id that ends the submit path, and stars set to 0
     * leaves the star buttons out, as the third test checks.
     */
    private fun survey(stars: Int, comment: Int) = CheckpointSurvey(
        12, "Ride", null, "How was your ride?", CheckpointTrigger.RIDE_ENDED, 1, 0, 0, 0,
        stars, comment, 1, "", "", 0, "", ""
    )

    /**
     * Only onSuccess is counted; onClose does nothing here.
     */
    private fun showSurvey(survey: CheckpointSurvey) =
        show { InAppSurveyView(model = survey, onClose = {}, onSuccess = { answered++ }, viewModel = viewModel) }

    private fun show(content: @Composable () -> Unit) = host.show(viewModel.uiKit, content)

    private fun settle(frames: Int = 60) = host.settle(frames)

    /** Frames until the answer of the back end has reached the main thread and the screen. */
    private fun settleUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition() && System.nanoTime() < end) {
            Thread.sleep(5)
            host.frame()
        }
        settle()
    }

    private fun nodes(merged: Boolean = true) = host.nodes(merged)

    /**
     * singleOrNull gives null both when no clickable node shows the text and when several do.
     */
    private fun buttonOrNull(text: String) = nodes().singleOrNull {
        SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
    }

    private fun button(text: String) = buttonOrNull(text)!!

    /**
     * A node counts as enabled when it carries no Disabled property.
     */
    private val SemanticsNode.enabled get() = SemanticsProperties.Disabled !in config

    private fun SemanticsNode.click() {
        // Runs the node's click action directly instead of a touch, then settles frames so its
        // effect is on screen.
        config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun type(text: String) {
        // Expects exactly one editable node on screen; SetText replaces the field's content, so an
        // empty string clears it.
        nodes().single { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /**
     * Parses the JSON body of a recorded request; readUtf8 consumes the buffer, so each request's
     * body can be read once.
     */
    private fun RecordedRequest.answer() = JsonParser.parseString(body.readUtf8()).asJsonObject

    private fun json(code: Int, body: String) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun thePickedStarAndTheCommentReachTheServerAndEndTheSurvey() {
        server.enqueue(json(200, """{"status": "OK", "data": null}"""))
        showSurvey(survey(stars = 1, comment = 1))

        // Picking 2 and then 4 leaves 4 picked, and that is the value sent.
        button("2").click()
        button("4").click()
        type("Clean car")
        button("Submit").click()
        // Waits for onSuccess rather than for the request, so the request is already recorded when
        // it is taken below.
        settleUntil { answered > 0 }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        // 12 is the survey id that survey() passes first.
        assertEquals("/api/v4/surveys/submit/12", request.path)
        val answer = request.answer()
        assertEquals(4, answer["stars"].asInt)
        assertEquals("Clean car", answer["comment"].asString)
        assertEquals(1, answered)
    }

    @Test
    fun submitIsEnabledByAStarOrByACommentAndAStarCannotBeCleared() {
        showSurvey(survey(stars = 1, comment = 1))
        // With neither a star nor a comment, Submit starts disabled.
        assertFalse(button("Submit").enabled)

        type("Late")
        assertTrue(button("Submit").enabled)
        type("")
        assertFalse(button("Submit").enabled)

        // Tapping the same star twice keeps it picked, so once the comment is cleared again the
        // star alone still enables Submit.
        button("3").click()
        button("3").click()
        type("x")
        type("")
        assertTrue(button("Submit").enabled)
    }

    @Test
    fun aRejectedAnswerShowsTheErrorBannerAndCanBeSentAgainAndASurveyWithoutStarsSendsNone() {
        // Responses are used in enqueue order: the first submission gets 422 and the resend gets
        // 200.
        server.enqueue(json(422, """{"status": "ERROR", "errors": ["survey_closed"]}"""))
        server.enqueue(json(200, """{"status": "OK", "data": null}"""))
        showSurvey(survey(stars = 0, comment = 1))
        // Both lookups use the unmerged tree, so the icon key and the title text are found on
        // their own nodes and the title has its own bounds.
        fun banner() = nodes(merged = false).single { BannerIconStartResKey in it.config }
        fun bannerTitle() = nodes(merged = false).single { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text == "Error" }
        assertTrue(buttonOrNull("1") == null)
        // Before any error, the title sits at or above the root's top edge, outside the visible
        // area.
        assertTrue(bannerTitle().boundsInRoot.bottom <= 0f)

        type("No stars here")
        button("Submit").click()
        // Waits until the rejected request has reached the server and Submit is on screen again.
        settleUntil { server.requestCount > 0 && buttonOrNull("Submit") != null }

        assertEquals(0, answered)
        assertEquals(com.sysarel.uikit.R.drawable.icon_detail_warning, banner().config[BannerIconStartResKey])
        // After the rejection, the title has moved down into view.
        assertTrue(bannerTitle().boundsInRoot.top >= 0f)

        button("Submit").click()
        settleUntil { answered > 0 }
        // Discards the first, rejected request; the second one is the request that succeeded.
        server.takeRequest()
        val answer = server.takeRequest().answer()
        // A survey without stars still sends a stars field, with the value 0.
        assertEquals(0, answer["stars"].asInt)
        assertEquals("No stars here", answer["comment"].asString)
        assertEquals(1, answered)
    }

    @Test
    fun theCheckoutClosesItselfAfterItsSeconds() {
        var closed = 0
        show { InAppSurveyCheckoutView(onClose = { closed++ }, viewModel = viewModel, secondsToClose = 3) }

        // show() has settled one second already
        settle(1_500 / 16)
        // At 16 ms a frame, as these divisions count, 1_500 / 16 is 93 frames, about 1.49 s. With
        // the second already settled, that makes about 2.49 s, short of secondsToClose = 3.
        assertEquals(0, closed)
        settle(1_000 / 16)
        // 62 more frames add about 0.99 s, bringing the total to about 3.48 s: past 3 seconds, so
        // onClose has run exactly once.
        assertEquals(1, closed)
    }
}
