package app.handler

import app.injection.ApplicationModule
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.model.User
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dependencies are field-injected in init, so they are set before any request method runs; the
 * constructor injection only makes the handler itself injectable.
 */
class PrivacySettingsHandler @Inject constructor() {

    @Inject
    lateinit var api: FleetAPI

    @Inject
    lateinit var log: WunderLogger

    /**
     * Collects every subscription made by this handler so onDestroy can cancel them together.
     */
    private val disposable = CompositeDisposable()

    init {
        ApplicationModule.getAggregatorEntryPoint().inject(this)
    }

    fun onDestroy() {
        // After dispose, callbacks of pending requests never fire, and any later request is
        // disposed as soon as it is added.
        disposable.dispose()
    }

    /**
     * Requests the deletion of the user's account.
     * @param onSuccess Callback when the request succeeded.
     * @param onError Callback when the request failed.
     */
    fun requestAccountDeletion(onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        api.customer.requestAccountDeletion()
                .observeOnMain()
                .toObservable()
                .subscribe({
                    onSuccess()
                }, {
                    // onError runs before logging, so the caller is told even if logging throws.
                    onError()
                    log.error(it)
                }).disposeWith(disposable)
    }

    /**
     * Changes the newsletter subscription and reloads the user afterwards.
     *
     * @param userId:           id of the user to reload after the change
     * @param subscribe:        indicator whether to subscribe to the newsletter
     * @param onSuccess:        callback that provides a user instance
     * @param onError:          callback for the error case, also used when the reloaded
     *                          user's newsletter flag does not match [subscribe]
     */
    fun subscribeToNewsletter(userId: Int, subscribe: Boolean, onSuccess: (user: User) -> Unit, onError: () -> Unit) {
        // The user is reloaded only after the newsletter change succeeds; a failure of either call
        // ends in onError.
        api.newsletter.subscribeToNewsletter(subscribe)
                .flatMap { api.user.getUser(userId) }
                .observeOnMain()
                .toObservable()
                .subscribe({ user ->
                    if (user.newsletterEnabled == subscribe) onSuccess(user) else onError()
                }, { onError() }).disposeWith(disposable)
    }

}
