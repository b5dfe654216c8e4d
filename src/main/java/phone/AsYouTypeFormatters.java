/*
 * Gives f0_2 transforms that reformat typed phone text for a region with libphonenumber's
 * AsYouTypeFormatter, plus offset maps between raw and formatted text. format feeds each '+' or
 * digit into a freshly cleared formatter, records the formatted length after every input char,
 * then inverts that table. The returned d0_2 pairs the formatted text with an I_2 whose two
 * methods clamp an index and look it up in those tables. The PhoneNumberUtil singleton is fetched
 * lazily on first use.
 */
package phone;

import E2.e_2;

import Oh.s_2;

import J2.I_2;
import J2.d0_2;
import J2.f0_2;

import kotlin.Lazy;

import yh.o_2;

import Uh.k_2;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public abstract class AsYouTypeFormatters {
    private static final Lazy phoneUtilLazy = o_2.a(() -> createPhoneUtil());

    private static final PhoneNumberUtil getPhoneUtil() {
        Object value = phoneUtilLazy.getValue();
        s_2.g(value, "getValue(...)");
        return (PhoneNumberUtil) value;
    }

    private static final PhoneNumberUtil createPhoneUtil() {
        return PhoneNumberUtil.getInstance();
    }

    public static final f0_2 asYouTypeFormatter(String regionIso) {
        s_2.h(regionIso, "regionIso");
        return text -> format(regionIso, text);
    }

    private static final d0_2 format(String regionIso, e_2 text) {
        s_2.h(text, "text");
        String input = text.j();
        final AsYouTypeFormatter phoneNumberFormatter = AsYouTypeFormatters.getPhoneUtil().getAsYouTypeFormatter(regionIso);
        s_2.g(phoneNumberFormatter, "getAsYouTypeFormatter(...)");
        phoneNumberFormatter.clear();
        String result = "";
        // textToDigit maps each input offset to a formatted offset; digitToText maps back
        int[] textToDigit = new int[(input.length() + 1)];
        textToDigit[0] = 0;
        int length = input.length();
        int i = 0;
        while (i < length) {
            char charAt = input.charAt(i);
            // Other characters are not fed in but still get an entry, which carries forward the
            // last formatted length.
            if (charAt == '+' || Character.isDigit(charAt)) {
                result = phoneNumberFormatter.inputDigit(charAt);
            }
            s_2.e(result);
            i++;
            textToDigit[i] = result.length();
        }
        final int resultLength = result.length();
        for (int inputIdx = 0; inputIdx < textToDigit.length; inputIdx++) {
            // Caps every recorded length at the final length, so each entry is a valid index into
            // result.
            textToDigit[inputIdx] = Math.min(textToDigit[inputIdx], resultLength);
        }
        int[] digitToText = new int[(resultLength + 1)];
        int resultIdx = 0;
        int inputIdx2 = 0;
        while (resultIdx <= resultLength) {
            // Finds the first input offset whose formatted length reaches resultIdx. For example,
            // if input "12" yields "1" and then "1 2", textToDigit is [0,1,3] and digitToText
            // becomes [0,1,2,2].
            while (inputIdx2 < textToDigit.length && textToDigit[inputIdx2] < resultIdx) {
                inputIdx2++;
            }
            digitToText[resultIdx] = Math.max(0, Math.min(inputIdx2, input.length()));
            resultIdx++;
        }
        return new d0_2(new e_2(result, null, 2, null), new I_2() {
            @Override
            public int a(int digitIndex) {
                // Indices outside 0..resultLength are clamped before the lookup, and text indices
                // are likewise clamped to 0..input length below.
                return digitToText[k_2.p(digitIndex, 0, resultLength)];
            }

            @Override
            public int b(int textIndex) {
                return textToDigit[k_2.p(textIndex, 0, input.length())];
            }
        });
    }
}
