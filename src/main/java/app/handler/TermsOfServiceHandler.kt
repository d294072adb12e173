/*
 * Fetches the terms of service for a location and gives the caller one template chosen by
 * language, plus the release id. The API result is moved to the main thread and unwrapped by
 * toResource, whose lambda sends a response to either onSuccess or onError. Subscriptions are held
 * in one CompositeDisposable, which dispose() ends.
 */
package app.handler

import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Template
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class TermsOfServiceHandler @Inject constructor(
    private val fleetAPI: FleetAPI,
    private val customerConfiguration: CustomerConfiguration
) {

    private val compositeDisposable = CompositeDisposable()

    fun getTermsOfServiceForLocation(
        locationId: Int,
        onSuccess: (TermsOfServiceDTO) -> Unit,
        onError: (String?) -> Unit
    ) {
        fleetAPI.terms.getTermsForLocation(locationId.toLong())
            .observeOnMain()
            .toResource { terms ->
                if (terms.data?.errors.isNullOrEmpty().not()) {
                    onError(terms.data?.errors?.first())
                } else {
                    val templates = terms.data?.data?.templates
                    if (!templates.isNullOrEmpty()) {
                        val termsReleaseId = terms.data?.data?.termsReleaseId
                        // Prefer the device language, then the configured default language, then the first template
                        val template = templates.firstOrNull { it.languageCode == Locale.getDefault().language }
                            ?: templates.firstOrNull { it.languageCode == customerConfiguration.remoteConfig.app.defaultLanguage }
                            ?: templates[0]
                        // For example, with device language de, configured default fr and
                        // templates [en, fr], fr is picked. If neither matches, en is picked as
                        // the first template. termsReleaseId may be null and is passed on as it
                        // is.
                        onSuccess(TermsOfServiceDTO(template, termsReleaseId))
                    } else {
                        // Null or empty templates report an error with no message.
                        onError(null)
                    }
                }
            }
            .disposeWith(compositeDisposable)
    }

    fun dispose() {
        // Unlike clear(), a disposed CompositeDisposable stays disposed.
        compositeDisposable.dispose()
    }

    data class TermsOfServiceDTO(val template: Template, val termsReleaseId: Long?)
}
