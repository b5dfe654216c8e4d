// Stands for com.google.i18n.phonenumbers.AsYouTypeFormatter (no public constructor, so wrapped).
package Dd;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

public final class a_2 {
    private final AsYouTypeFormatter formatter;

    a_2(AsYouTypeFormatter formatter) {
        this.formatter = formatter;
    }

    /** clear */
    public void h() {
        formatter.clear();
    }

    /** inputDigit */
    public String n(char nextChar) {
        return formatter.inputDigit(nextChar);
    }
}
