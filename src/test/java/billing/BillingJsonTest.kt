/*
 * Decodes a page of plan prices with kotlinx.serialization and checks it against the expected
 * value. It also checks that the page round-trips, that a price without its fee fails to decode,
 * and that a discount without an effect decodes to UNKNOWN.
 */
package billing

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import network.paginated.PaginatedResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BillingJsonTest {
    private val money = """{"amount":1000,"amountFormatted":"10.00","currency":"usd","currencySymbol":"$"}"""

    @Test
    fun pagesOfPlanPricesDecodeAndRequiredFieldsAreEnforced() {
        val page = Json.decodeFromString(
            PaginatedResponse.serializer(BillingPlanPrice.serializer()),
            """{"data":[{"id":"price_1","fee":$money,"isDefault":true}],"totalCount":1}""",
        )
        assertEquals(PaginatedResponse(listOf(BillingPlanPrice("price_1", Money(1000, "10.00", "usd", "$"), isDefault = true)), 1), page)
        // Encoding and decoding again must give an equal page, so field names agree in both
        // directions.
        assertEquals(page, Json.decodeFromString(PaginatedResponse.serializer(BillingPlanPrice.serializer()), Json.encodeToString(PaginatedResponse.serializer(BillingPlanPrice.serializer()), page)))
        assertThrows(SerializationException::class.java) {
            // This price has only an id, so decoding throws SerializationException instead of
            // filling in a fee.
            Json.decodeFromString(PaginatedResponse.serializer(BillingPlanPrice.serializer()), """{"data":[{"id":"price_1"}],"totalCount":1}""")
        }

        val discount = Json.decodeFromString(BillingAppliedDiscount.serializer(), """{"amount":$money,"discountId":"d_1","name":"Launch"}""")
        // The JSON has no effect key, and the decoded discount reports UNKNOWN.
        assertEquals(DiscountEffect.UNKNOWN, discount.effect)
    }
}
