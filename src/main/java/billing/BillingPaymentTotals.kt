package billing

import kotlinx.serialization.Serializable

/**
 * Detailed totals for a billing payment.
 *
 * Contains breakdowns including discounts, taxes, base fees, and per-unit pricing.
 */
@Serializable
public data class BillingPaymentTotals(
  val subtotal: Money,
  val grandTotal: Money,
  val taxTotal: Money,
  val baseFee: Money? = null,
  val perUnitTotals: List<BillingPerUnitTotal>? = null,
  val discounts: BillingDiscounts? = null,
)
