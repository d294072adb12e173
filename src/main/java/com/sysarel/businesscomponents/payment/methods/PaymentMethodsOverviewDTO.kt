/*
 * Wraps one PaymentMethods entry for a list row. It decides whether the method may be deleted and
 * picks the icon shown on the right of the row. The icon depends on three mutable flags that
 * callers set for each row. isDeletable is not filled in by isPaymentMethodDeletable; the caller
 * must copy the result across.
 */
package com.sysarel.businesscomponents.payment.methods

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sysarel.businesscomponents.R
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.PaymentMethods

class PaymentMethodsOverviewDTO(val paymentMethod: PaymentMethods) {
    /**
     * A payment method is deletable, if it doesn't belong to a payment profile, which is described by [Address]
     */
    fun isPaymentMethodDeletable(paymentProfiles: List<Address>): Boolean {
        // For example, isDefault == 1 gives compareTo 0, so takeIf keeps the value and the method
        // is not deletable. Any other value, or a null isDefault, gives null here.
        val defaultPaymentMethod = paymentMethod.isDefault?.compareTo(1)?.takeIf {
            it == 0
        }

        if (defaultPaymentMethod != null) {
            return false
        }

        // Any single profile that references this method's id is enough to block deletion. With an
        // empty profile list, every non-default method is deletable.
        val isMethodWithPaymentProfile = paymentProfiles.firstOrNull {
            it.paymentMethodId == paymentMethod.id
        }

        return isMethodWithPaymentProfile == null
    }

    fun getListItemIconRight(context: Context): Drawable? {
        return when {
            // Edit mode takes precedence over selection, so a selected row in edit mode shows the
            // delete icon and not the check mark. The delete icon is tinted with the adversary
            // colour only when deletable; otherwise it is returned untinted.
            onEditMode -> {
                val drawable =
                    context.getDrawableFromResources(R.drawable.icon_action_delete)
                if (isDeletable && drawable != null) {
                    drawable.colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.adversary),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
                return drawable
            }
            isSelected -> context.getDrawableFromResources(R.drawable.icon_detail_check)
            else -> null
        }
    }


    /**
     * All three flags start false, so a new row has no right-hand icon.
     */
    var isDeletable = false
    var isSelected = false
    var onEditMode = false

}
