package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Proration discount for a billing cycle. */
@Serializable
@SerialName("com.dradalin.api.billing.BillingProrationDiscount")
public data class BillingProrationDiscount(
    val amount: Money,
    val cycleDaysPassed: Int,
    val cycleDaysTotal: Int,
    val cyclePassedPercent: Double,
)
