package billing

import kotlinx.serialization.Serializable

/**
 * A tier of a per-unit total.
 */
@Serializable
public data class BillingPerUnitTotalTier(
  val quantity: Int? = null,
  val feePerBlock: Money,
  val total: Money,
)
