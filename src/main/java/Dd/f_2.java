// Stands for com.google.i18n.phonenumbers.PhoneNumberUtil (no public constructor, so wrapped).
package Dd;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2(PhoneNumberUtil.getInstance());

    private final PhoneNumberUtil util;

    private f_2(PhoneNumberUtil util) {
        this.util = util;
    }

    /** getInstance */
    public static f_2 v() {
        return INSTANCE;
    }

    /** getAsYouTypeFormatter */
    public Dd.a_2 s(String regionCode) {
        return new Dd.a_2(util.getAsYouTypeFormatter(regionCode));
    }

    /** parse */
    public k_2 a0(String number, String defaultRegion) throws e_2 {
        k_2 phoneNumber = new k_2();
        try {
            util.parse(number, defaultRegion, phoneNumber);
        } catch (NumberParseException e) {
            throw new e_2(e);
        }
        return phoneNumber;
    }

    /** isValidNumber */
    public boolean M(k_2 number) {
        return util.isValidNumber(number);
    }

    /** format */
    public String m(k_2 number, PhoneNumberUtil.PhoneNumberFormat format) {
        return util.format(number, format);
    }

    // Stands for PhoneNumberUtil.PhoneNumberFormat.
    public static final class a_2 {
        public static final PhoneNumberUtil.PhoneNumberFormat INTERNATIONAL = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;

        private a_2() {
        }
    }
}
