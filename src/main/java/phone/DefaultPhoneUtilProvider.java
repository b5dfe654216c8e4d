/*
 * Implements PhoneUtilProvider by returning libphonenumber's shared PhoneNumberUtil from
 * getInstance on each call.
 */
package phone;

import Oh.s_2;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class DefaultPhoneUtilProvider implements PhoneUtilProvider {
    @Override
    public PhoneNumberUtil getPhoneUtil() {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        s_2.g(phoneUtil, "getInstance(...)");
        return phoneUtil;
    }
}
