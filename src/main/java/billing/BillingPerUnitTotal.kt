package billing

import kotlinx.serialization.Serializable

/**
 * Per-unit pricing totals.
 */
@Serializable
public data class BillingPerUnitTotal(
  val name: String,
  val blockSize: Int,
  val tiers: List<BillingPerUnitTotalTier> = emptyList(),
)
