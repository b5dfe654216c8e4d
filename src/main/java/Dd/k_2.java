// Stands for com.google.i18n.phonenumbers.Phonenumber.PhoneNumber.
package Dd;

import com.google.i18n.phonenumbers.Phonenumber;

public class k_2 extends Phonenumber.PhoneNumber {
}
