/*
 * Immutable value type for a country entry: flag text, numeric dial code, short name and full
 * name. Equality and hashing cover all four fields. getDialCode and toDisplayString print the code
 * with a leading '+'.
 */
package phone;

import Oh.s_2;

public final class CountryInfo {
    public static final int NO_CODE = 0;
    private final String flag;
    private final int code;
    private final String countryShortName;
    private final String countryFullName;

    public CountryInfo(String flag, int code, String countryShortName, String countryFullName) {
        s_2.h(flag, "flag");
        s_2.h(countryShortName, "countryShortName");
        s_2.h(countryFullName, "countryFullName");
        this.flag = flag;
        this.code = code;
        this.countryShortName = countryShortName;
        this.countryFullName = countryFullName;
    }

    public final String getCountryFullName() {
        return this.countryFullName;
    }

    public final String getCountryShortName() {
        return this.countryShortName;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getDialCode() {
        // Prints the code as a plain int, so 44 gives "+44" and NO_CODE gives "+0".
        return "+" + this.code;
    }

    public final String toDisplayString() {
        // For a flag string f, full name "France" and code 33, the result is f + " France +33".
        return this.flag + " " + this.countryFullName + " +" + this.code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountryInfo)) {
            return false;
        }
        CountryInfo other = (CountryInfo) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!s_2.c(this.flag, other.flag)) {
            return false;
        }
        if (this.code != other.code) {
            return false;
        }
        if (!s_2.c(this.countryShortName, other.countryShortName)) {
            return false;
        }
        if (!s_2.c(this.countryFullName, other.countryFullName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, in the same order, with multiplier 31,
        // so equal objects always get equal hashes.
        return ((this.flag.hashCode() * 31 + Integer.hashCode(this.code)) * 31 + this.countryShortName.hashCode()) * 31
                + this.countryFullName.hashCode();
    }

    @Override
    public String toString() {
        return "CountryInfo(flag=" + this.flag + ", code=" + this.code + ", countryShortName=" + this.countryShortName
                + ", countryFullName=" + this.countryFullName + ")";
    }
}
