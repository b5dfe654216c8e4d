package phone;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Lets callers swap where the PhoneNumberUtil instance comes from.
 */
public interface PhoneUtilProvider {
    PhoneNumberUtil getPhoneUtil();
}
