/*
 * Serializable record of an upcoming payment: its Money amount and a Long date, plus optional
 * per-unit and overall totals.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both totals default to null, so input may omit them.
 */
@Serializable
@SerialName("com.dradalin.api.billing.BillingSubscriptionItemNextPayment")
public data class BillingSubscriptionItemNextPayment(
    val amount: Money,
    val date: Long,
    val perUnitTotals: List<BillingPerUnitTotal>? = null,
    val totals: BillingTotals? = null,
)
