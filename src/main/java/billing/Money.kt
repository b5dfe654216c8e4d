/*
 * Serializable billing value types: an amount in the currency's smallest unit together with its
 * display text, the discounts applied to a bill, and the bill's subtotal, tax and grand total.
 */
package billing

import kotlinx.serialization.Serializable

/** An amount of money in the currency's smallest unit, with its display form. */
@Serializable
data class Money(
    val amount: Long,
    val amountFormatted: String,
    val currency: String,
    val currencySymbol: String,
)

/**
 * UNKNOWN is the only effect this enum can hold.
 */
@Serializable
enum class DiscountEffect {
    UNKNOWN,
}

/**
 * A response without an applied list decodes to an empty list.
 */
@Serializable
data class BillingDiscounts(val applied: List<BillingAppliedDiscount> = emptyList())

@Serializable
data class BillingTotals(
    val subtotal: Money,
    val grandTotal: Money,
    val taxTotal: Money,
)
