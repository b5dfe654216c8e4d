/*
 * Maps an authentication factor's type string to UI text and an icon. describeFactor builds a
 * localized string from the type; for phone, email-code and email-link factors it also uses the
 * factor's value. getFactorIconRes picks a drawable. Types outside the listed cases give null from
 * both methods.
 */
package app.authui;

import Oh.s_2;

import android.content.Context;

import factor.FactorInfo;

import ij.r_2;

import resources.R;

public final class FactorDescriber {
   public static final int $stable = 0;

   public final String describeFactor(FactorInfo factor, Context context) {
      s_2.h(factor, "factor");
      s_2.h(context, "context");
      String value;
      switch (factor.getType()) {
      case "phone_code":
         value = factor.getValue();
         // The value is used only when it is non-null and r_2.r0 returns false for it. A phone
         // value is passed through PhoneNumberFormatter.formatPhoneNumber before it is inserted.
         return value != null && !r_2.r0(value) ? context.getString(R.string.phone_code_factor_description, PhoneNumberFormatter.formatPhoneNumber(value)) : context.getString(R.string.phone_code_generic_factor_description);
      case "passkey":
         return context.getString(R.string.passkey_factor_description);
      case "totp":
         return context.getString(R.string.totp_factor_description);
      case "backup_code":
         return context.getString(R.string.backup_code_factor_description);
      case "password":
         return context.getString(R.string.password_factor_description);
      case "email_code":
         value = factor.getValue();
         return value != null && !r_2.r0(value) ? context.getString(R.string.email_code_factor_description, value) : context.getString(R.string.email_code_generic_factor_description);
      case "email_link":
         value = factor.getValue();
         // Unlike the other value-based cases, a missing value still uses the same template, with
         // the this_device string filled in.
         return value != null && !r_2.r0(value) ? context.getString(R.string.email_link_factor_description, value) : context.getString(R.string.email_link_factor_description, context.getString(R.string.this_device));
      default:
         break;
      }

      return null;
   }

   /**
    * Covers fewer types than describeFactor: totp and backup_code get a description but a null
    * icon, and both email types share one drawable.
    */
   public final Integer getFactorIconRes(FactorInfo factor) {
      s_2.h(factor, "factor");
      switch (factor.getType()) {
      case "phone_code":
         return R.drawable.ic_coin_sms;
      case "passkey":
         return R.drawable.ic_passkey;
      case "password":
         return R.drawable.ic_coin_lock;
      case "email_code":
         return R.drawable.ic_coin_email;
      case "email_link":
         return R.drawable.ic_coin_email;
      default:
         break;
      }

      return null;
   }
}
