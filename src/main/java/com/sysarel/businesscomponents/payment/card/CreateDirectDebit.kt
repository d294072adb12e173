/*
 * A custom view that collects an IBAN and an account holder name to add a SEPA direct debit
 * payment method. On construction it inflates its layout, registers observers on the activity's
 * PaymentCardViewModel and then requests direct-debit credentials, whose answer builds a
 * StripePaymentProvider. Once attached it shows progress, masks the IBAN field and revalidates on
 * each edit. The add button asks the provider for a direct debit, hands the result to the view
 * model, and that call's outcome reaches resultCallback. init(userEmail) must run before the
 * button is pressed, and setupIntent passes activity results on to a Stripe provider.
 */
package com.sysarel.businesscomponents.payment.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.CreateDirectDebitBinding
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.StripePaymentProvider
import com.sysarel.businesscomponents.payment.paymentproviders.sepa.SepaFleet
import com.sysarel.businesscomponents.payment.paymentproviders.sepa.SepaPaymentProviderAbstract
import com.sysarel.customcomponents.edittext.FleetEditText
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.hideKeyboard
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes
import org.iban4j.IbanFormat
import org.iban4j.IbanUtil

class CreateDirectDebit : LifecycleOwnerConstraintView {

  /**
   * Scoped to the hosting activity, so the cast fails unless getActivity() returns a
   * ComponentActivity; the lazy delegate is first read in the init block.
   */
  private val viewModel: PaymentCardViewModel by (getActivity() as ComponentActivity).viewModels()

  var paymentProvider: SepaPaymentProviderAbstract? = null
    private set
  private var gatewayId: Long? = null
  /**
   * Set just before the server call so the createPaymentMethodLiveData success handler can report
   * it, since that handler ignores the LiveData's own value.
   */
  private var createdPaymentMethod: PaymentMethods? = null

  /**
   * Does nothing by default; it gets either an error or a payment method, never both.
   */
  var resultCallback: (FleetError?, PaymentMethods?) -> Unit =
      { error: FleetError?, paymentMethods: PaymentMethods? -> }

  private val binding: CreateDirectDebitBinding

  /**
   * The button handler reads this, so pressing the button before init(userEmail) throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var userEmail: String

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  init {
    inflate(context, R.layout.create_direct_debit, this)
    binding = CreateDirectDebitBinding.bind(this)

    viewModel.apply {
      // On success the pair's first value is the client secret and its second carries the gateway
      // id and API key. If either secret or key is null, requireNotNull throws and a generic error
      // is reported; paymentProvider then stays null.
      getPaymentCredentialsLiveData.observe(this@CreateDirectDebit) {
        it.handleStatus(success = {
          gatewayId = it?.second?.id
          try {
            paymentProvider = StripePaymentProvider(
                this@CreateDirectDebit.getActivity() as Activity,
                apiKey = requireNotNull(it?.second?.apiKey),
                clientSecret = requireNotNull(it?.first))
          } catch (e: IllegalArgumentException) {
            resultCallback(FleetError(message = context.getString(R.string.default_error_message),
                title = context.getString(R.string.alert_error_title)),
                null)
          }
          binding.directDebitLoadingView.hideProgress()
        }, error = {
          it?.let {
            resultCallback(ErrorHandler.handleResponse(it), null)
          }
          binding.directDebitLoadingView.hideProgress()
        })
      }

      createPaymentMethodLiveData.observe(this@CreateDirectDebit) {
        it.handleStatus(success = {
          resultCallback(null, createdPaymentMethod)
          binding.directDebitLoadingView.hideProgress()
        }, error = {
          it?.let {
            resultCallback(ErrorHandler.handleResponse(it), null)
          }
          binding.directDebitLoadingView.hideProgress()
        })
      }

      // Sent after both observers are registered, so the response is handled by them.
      getPaymentCredentials(PaymentTypes.DIRECT_DEBIT)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Stays visible until the credential response or an error hides it.
    binding.directDebitLoadingView.showProgress()
    binding.directDebitIBAN.addTextMask(IBAN_FORMAT)

    // Any edit revalidates all fields and refreshes the button's enabled state.
    editTexts.forEach { editText ->
      editText.onTextChangedListener = {
        isValid(editText)
      }
    }
    binding.addDirectDebitButton.setOnClickListener {
      it.context.hideKeyboard(it)
      binding.directDebitLoadingView.showProgress()
      // With no provider the progress shown above is hidden again at once.
      paymentProvider?.apply {
        createDirectDebit(directDebit = SepaFleet(
            iban = binding.directDebitIBAN.text),
            billingDetails = BillingDetails(
                email = userEmail,
                name = binding.directDebitAccountHolder.text)) { paymentMethod, error ->
          paymentMethod?.let {
            // Adds the gateway id from the credentials, the default flag and the direct-debit type
            // id before sending it to the server.
            val newPaymentMethod = it.copy(gatewayId = gatewayId,
                isDefault = DEFAULT_PAYMENT_METHOD,
                paymentType = PaymentTypes.DIRECT_DEBIT.paymentTypeId).also { methods ->
              createdPaymentMethod = methods
            }
            viewModel.createPaymentMethod(newPaymentMethod)
          } ?: let {
            // If the provider returns neither a method nor an error, the callback gets null for
            // both.
            resultCallback(error?.let {
              ErrorHandler.handleResponse(it)
            }, null)
            binding.directDebitLoadingView.hideProgress()
          }
        }
      } ?: binding.directDebitLoadingView.hideProgress()
    }
  }

  fun init(userEmail: String) {
    this.userEmail = userEmail
  }

  /**
   * Rebuilt on each read, and covers only the direct FleetEditText children of the container.
   */
  private val editTexts: Sequence<FleetEditText>
    get() = binding.directDebitEditTextContainer.children.filter {
      it is FleetEditText
    }.map {
      it as FleetEditText
    }

  /**
   * nameIsValid is false when any field, the IBAN field included, is empty. The button is enabled
   * only when all fields are filled and the IBAN passes validation. The listener ignores the
   * returned value.
   */
  private fun isValid(fleetEditText: FleetEditText): Boolean {
    var nameIsValid = true
    var ibanIsValid = false
    editTexts.forEach {
      if (it.text.isEmpty()) {
        nameIsValid = false
      }
    }

    // The IBAN is checked on every change; its field state is updated only when the changed
    // field is the IBAN field.
    try {
      // Throws when the text is not a valid IBAN in the library's default spaced format, which
      // lands in the catch below.
      IbanUtil.validate(binding.directDebitIBAN.text, IbanFormat.Default)
      ibanIsValid = true
      if (fleetEditText.id == binding.directDebitIBAN.id) {
        binding.directDebitIBAN.state = FleetEditText.State.NORMAL
      }
    } catch (e: Exception) {
      if (fleetEditText.id == binding.directDebitIBAN.id) {
        binding.directDebitIBAN.setErrorMessage(
            resources.getString(R.string.payment_profile_add_direct_debit_input_field_iban_error))
        binding.directDebitIBAN.state = FleetEditText.State.ERROR
      }
    }
    binding.addDirectDebitButton.isEnabled = nameIsValid && ibanIsValid
    return nameIsValid
  }

  fun setupIntent(
      requestCode: Int,
      data: Intent) {
    // Only a StripePaymentProvider takes the result; any other provider, or none, ignores it.
    paymentProvider?.let {
      if (it is StripePaymentProvider) {
        it.setupIntent(requestCode, data)
      }
    }
  }

  companion object {

    @Deprecated(message = "This is only temporary as a fix and will need to be refactored.")
    private const val DEFAULT_PAYMENT_METHOD = 1

    @Deprecated(
        message = "Stripe does not support v3 intent and the v1 intent is not working properly and errors out.",
        replaceWith = ReplaceWith(expression = "This code should just be removed as soon as Stripe support https://support.stripe.com/questions/3d-secure-2-0-support."))
    /**
     * The text mask applied to the IBAN field when the view is attached.
     */
    private const val IBAN_FORMAT = "[AA00] [----] [----] [----] [----] [----] [----] [----]  [--]"
  }
}
