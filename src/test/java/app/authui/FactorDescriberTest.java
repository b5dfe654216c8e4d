/*
 * Checks the text and icon that FactorDescriber gives authentication factors, comparing them with
 * the app's string and drawable resources resolved through a Robolectric context.
 */
package app.authui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import factor.FactorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class FactorDescriberTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final FactorDescriber describer = new FactorDescriber();

    @Test
    public void descriptionsUseTheValueOrTheirGenericText() {
        // A phone factor's value is formatted by PhoneNumberFormatter and inserted into the phone
        // description.
        String phone = describer.describeFactor(new FactorInfo("phone_code", "+14155550123", null), context);
        assertEquals(context.getString(R.string.phone_code_factor_description, PhoneNumberFormatter.formatPhoneNumber("+14155550123")), phone);
        // A blank value, here a single space, falls back to the generic this_device text inside
        // the email-link description.
        assertEquals(context.getString(R.string.email_link_factor_description, context.getString(R.string.this_device)),
                describer.describeFactor(new FactorInfo("email_link", " ", null), context));
        // A saml factor has no description, so the result is null.
        assertNull(describer.describeFactor(new FactorInfo("saml", null, null), context));
    }

    @Test
    public void iconsAreSharedByEmailTypesAndMissingForCodes() {
        // email_link gets the shared email icon, and totp gets no icon at all.
        assertEquals(Integer.valueOf(R.drawable.ic_coin_email), describer.getFactorIconRes(new FactorInfo("email_link", null, null)));
        assertNull(describer.getFactorIconRes(new FactorInfo("totp", null, null)));
    }
}
