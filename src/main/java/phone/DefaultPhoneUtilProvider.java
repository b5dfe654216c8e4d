package phone;

import Dd.f_2;

import Oh.s_2;

public final class DefaultPhoneUtilProvider implements PhoneUtilProvider {
    @Override
    public f_2 getPhoneUtil() {
        // Called anew on each request. Nothing is cached in this class.
        f_2 phoneUtil = f_2.v();
        s_2.g(phoneUtil, "getInstance(...)");
        return phoneUtil;
    }
}
