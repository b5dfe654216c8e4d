// Stands for com.google.i18n.phonenumbers.NumberParseException.
package Dd;

import com.google.i18n.phonenumbers.NumberParseException;

public class e_2 extends NumberParseException {
    e_2(NumberParseException cause) {
        super(cause.getErrorType(), cause.getMessage());
    }
}
