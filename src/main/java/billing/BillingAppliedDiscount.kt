/*
 * Serializable discount record: required amount, id and name, with optional percent, fixed amount,
 * promo code and cycle counts.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields absent from the input decode to their defaults: null, or UNKNOWN for effect.
 */
@Serializable
@SerialName("com.dradalin.api.billing.BillingAppliedDiscount")
public data class BillingAppliedDiscount(
    val amount: Money,
    val discountId: String,
    val name: String,
    val effect: DiscountEffect = DiscountEffect.UNKNOWN,
    val percentOff: Double? = null,
    val amountOff: Money? = null,
    val promoCode: String? = null,
    val cyclesRemaining: Int? = null,
    val durationInCycles: Int? = null,
)
