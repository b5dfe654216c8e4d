/*
 * Formats a phone number string for display using libphonenumber, with the region taken from the
 * default locale. A number that parses and validates is printed in international format; anything
 * else is fed character by character through an as-you-type formatter. Either way, spaces in the
 * output become non-breaking.
 */
package app.authui;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import Oh.s_2;

import ij.r_2;

import java.util.Locale;

public abstract class PhoneNumberFormatter {
   private static final String defaultRegion() {
      String country = Locale.getDefault().getCountry();
      s_2.e(country);
      String region = country;
      // A country for which r_2.r0 returns true is replaced by "US", so parsing always gets a
      // region.
      if (r_2.r0(country)) {
         region = null;
      }

      if (region == null) {
         region = "US";
      }

      return region;
   }

   // Replaces spaces with non-breaking spaces so the number is not wrapped.
   private static final String toNonBreakingSpaces(String value) {
      return r_2.O(value, " ", "\u00a0", false, 4, null);
   }

   public static final String formatPhoneNumber(String number) {
      s_2.h(number, "<this>");
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      String region = defaultRegion();

      try {
         Phonenumber.PhoneNumber parsed = util.parse(number, region);
         if (util.isValidNumber(parsed)) {
            String formatted = util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            s_2.e(formatted);
            return toNonBreakingSpaces(formatted);
         }
      } catch (NumberParseException e) {
         // Not parseable: fall back to as-you-type formatting below
      }

      AsYouTypeFormatter formatter = util.getAsYouTypeFormatter(region);
      s_2.g(formatter, "getAsYouTypeFormatter(...)");
      String result = "";
      int length = number.length();

      // Only the formatter's output after the last character is kept. An empty input skips the
      // loop and returns an empty string.
      for (int i = 0; i < length; ++i) {
         result = formatter.inputDigit(number.charAt(i));
         s_2.g(result, "inputDigit(...)");
      }

      return toNonBreakingSpaces(result);
   }
}
