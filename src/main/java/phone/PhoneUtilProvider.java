package phone;

import Dd.f_2;

/**
 * Lets callers swap where the f_2 instance comes from.
 */
public interface PhoneUtilProvider {
    f_2 getPhoneUtil();
}
