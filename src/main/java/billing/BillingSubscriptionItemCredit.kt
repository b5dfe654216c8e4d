/*
 * Serializable record holding one Money credit amount, encoded under a fixed serial name.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.api.billing.BillingSubscriptionItemCredit")
public data class BillingSubscriptionItemCredit(
    val amount: Money,
)
