/*
 * Bridges JavaScript calls from a web view to native login, payment-start and close callbacks. The
 * page calls the exposed methods, and sendHandoverEvent parses a JSON event holding a name and
 * optional encrypted user data, then dispatches on the name. Encrypted data is Base64-decoded,
 * decrypted with AES/CBC using a key and IV read from string resources, and parsed as JSON for two
 * access tokens. The V1 token sets API authentication and fetches the user through
 * userController.requestMe before the caller's success callback runs. The injected fields are
 * usable only after ApplicationModule injection, which both paths that read them run first.
 */
package app.communication

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface
import app.R
import app.controller.UserController
import app.global.UserDataProvider
import app.injection.ApplicationModule
import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarel.businesscomponents.extension.getFleetError
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.model.User
import com.sysarel.lib_logger.WunderLogger
import java.io.Serializable
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.ReplaceWith
import org.json.JSONObject

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle.
 */
class WebViewJSInterface(
    private val context: Context,
    private val onSuccessLogin: (User) -> Unit = {},
    private val onErrorLogin: (String) -> Unit = {},
    private val onCloseWebView: () -> Unit = {},
    private val onStartPayment: (User) -> Unit = {},

    ): Serializable {

    // Lateinit fields stay unset until sendHandoverEvent or loginWithEncryptedData runs injection;
    // closeWebView never reads them.
    @Inject
    lateinit var log: WunderLogger

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var userDataProvider: UserDataProvider

    // Gson fills these from the JSON fields of the same names; userData is null when that field is
    // absent.
    private data class HandoverEvent(val eventName: String, val userData: String?)

    companion object {
        private const val ALGORITHM = "AES"
        private const val CLOSE_WEB_VIEW = "close_web_view"
        private const val START_PAYMENT_KEY = "start_payment"
        private const val START_VIDEO_VERIFICATION_KEY = "start_video_verification"
        private const val ACCESS_TOKEN_JSON_KEY = "accessToken"
        private const val ACCESS_TOKEN_V4_JSON_KEY = "accessTokenV4"
        private const val CYPHER = "AES/CBC/NoPadding"
    }

    @JavascriptInterface
    @Deprecated("Backend will remove this at some point", ReplaceWith("sendHandoverEvent(data)"))
    fun closeWebView() {
        onCloseWebView()
    }

    @JavascriptInterface
    @Deprecated("Backend will remove this at some point", ReplaceWith("sendHandoverEvent(data)"))
    fun transferUserData(data: String?) = data?.let {
        loginWithEncryptedData(it, onSuccessLogin)
    }

    @JavascriptInterface
    fun sendHandoverEvent(data: String?) {
        data?.let {
            // Malformed JSON throws out of this method uncaught; because Gson skips Kotlin null
            // checks, a missing eventName arrives as null and matches only the else branch.
            val handoverEvent = Gson().fromJson<HandoverEvent>(it, object : TypeToken<HandoverEvent>() {}.type)
            ApplicationModule.getAggregatorEntryPoint().inject(this@WebViewJSInterface)
            when(handoverEvent.eventName) {
                START_PAYMENT_KEY -> {
                    // With user data, the user logs in from the decrypted tokens and payment
                    // starts; without it, an existing session is required and its stored V1 token
                    // refetches the user.
                    handoverEvent.userData?.let { encryptedUserData ->
                        loginWithEncryptedData(encryptedUserData) { user ->
                            onSuccessLogin(user)
                            onStartPayment(user)
                        }
                    } ?: run {
                        // This return exits sendHandoverEvent itself, because run is inline.
                        if (!userDataProvider.isLoggedIn) {
                            onEventError(handoverEvent.eventName)
                            return
                        }
                        userController.requestMe(
                            userDataProvider.currentUser.accessTokenV1,
                            onSuccess = { user ->
                                onStartPayment(user)
                                trackingManager.trackEndRegistration()
                                analyticsWrapper.trackEndRegistration()
                            },
                            onError = {
                                onEventError(handoverEvent.eventName)
                            }
                        )
                    }
                    return
                }
                // Only logged, so no callback fires and the web view stays open.
                START_VIDEO_VERIFICATION_KEY -> {
                    log.error("Could not react to handover event. eventName ${handoverEvent.eventName} not implemented yet.")
                    return
                }

                // A logged-in user closes at once; otherwise the web view closes only after a
                // successful login, and with no userData nothing happens.
                CLOSE_WEB_VIEW -> {
                    if (userDataProvider.isLoggedIn) {
                        onCloseWebView()
                    } else {
                        handoverEvent.userData?.let { encryptedUserData ->
                            loginWithEncryptedData(encryptedUserData) { userV1 ->
                                onSuccessLogin(userV1)
                                onCloseWebView()
                            }
                        }
                    }
                    return
                }

                else -> {
                    // Any other event name simply closes the web view.
                    onCloseWebView()
                }
            }
        }
    }

    // Logs the event name and reports the generic error text through onErrorLogin.
    private fun onEventError(eventName: String?) {
        log.error("Could not react to handover event. eventName $eventName unknown.")
        onErrorLogin(context.getString(R.string.default_error_message))
    }

    // Exceptions from decryption, JSON parsing or a missing token key are logged and swallowed, so
    // neither success nor error callback fires.
    private fun loginWithEncryptedData(data: String, onSuccess: (User) -> Unit) {
        try {
            ApplicationModule.getAggregatorEntryPoint().inject(this@WebViewJSInterface)
            val jsonObject = getDecryptedJSON(data)

            val accessTokenV1 = jsonObject.getString(ACCESS_TOKEN_JSON_KEY)
            val accessTokenV4 = jsonObject.getString(ACCESS_TOKEN_V4_JSON_KEY)
            ApiConfiguration.setAuthentication(
                ApiConfiguration.ApiVersion.VERSION_3,
                Credential.AuthenticationType.BEARER,
                accessTokenV1
            )

            // The fetched user is copied with both decrypted tokens before onSuccess, and pending
            // requests are disposed afterwards.
            userController.requestMe(accessTokenV1, onSuccess = { user ->
                trackingManager.trackEndRegistration()
                analyticsWrapper.trackEndRegistration()
                val updatedUserV1 = user.copy(accessToken = accessTokenV1, accessTokenV4 = accessTokenV4)
                onSuccess.invoke(updatedUserV1)
                userController.disposeRequests()
            }, onError = {
                val fleetError = it?.getFleetError(context) ?: return@requestMe
                onErrorLogin(fleetError.message.orEmpty())
            })
        } catch (e: Exception) {
            log.error(e)
        }
    }

    @Throws(Exception::class)
    private fun getDecryptedJSON(data: String): JSONObject {
        // Key and IV are the resource strings' bytes in the platform default charset; AES needs a
        // 16, 24 or 32 byte key and a 16-byte IV, or init throws.
        val aes256Key = context.resources.getString(R.string.aes_256_key)
        val key = aes256Key.toByteArray()

        val aes256InitVect = context.resources.getString(R.string.aes_256_initial_vector)
        val initVect = aes256InitVect.toByteArray()

        // Flag 0 is Base64.DEFAULT.
        val encryptedData = Base64.decode(data, 0)
        val decryptedData = decryptData(encryptedData, key, initVect)
        return JSONObject(String(decryptedData))
    }

    @Throws(Exception::class)
    private fun decryptData(encryptedData: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val ivParameterSpec = IvParameterSpec(iv)
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(CYPHER)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        // With NoPadding the input must be a whole number of 16-byte blocks, or doFinal throws;
        // any trailing bytes after the JSON stay in the result.
        return cipher.doFinal(encryptedData)
    }
}
