/*
 * Holds 96 int identifiers as public static fields on an abstract class with no instance members,
 * so it serves only as a namespace reached through the class name. The fields are not final, so
 * they are not compile-time constants. Each read takes the current value at run time, any code can
 * reassign it for every other reader, and none can be used as a switch case label.
 */
package app.res;

/** Attribute resource IDs. */
public abstract class AttrIds {
  /**
   * Name numbers follow declaration order, not value order. attrId001 is 2130968881 and attrId002
   * is 2130969567, and odd and even names keep alternating between these two ascending series
   * through attrId036, so no value can be inferred from a neighbour.
   */
  public static int attrId001 = 2130968881;
  public static int attrId002 = 2130969567;
  public static int attrId003 = 2130968882;
  public static int attrId004 = 2130969569;
  public static int attrId005 = 2130968883;
  public static int attrId006 = 2130969570;
  public static int attrId007 = 2130968884;
  public static int attrId008 = 2130969573;
  public static int attrId009 = 2130968885;
  public static int attrId010 = 2130969589;
  public static int attrId011 = 2130968886;
  public static int attrId012 = 2130969606;
  public static int attrId013 = 2130968888;
  public static int attrId014 = 2130969733;
  public static int attrId015 = 2130968890;
  public static int attrId016 = 2130969744;
  public static int attrId017 = 2130968891;
  public static int attrId018 = 2130969779;
  public static int attrId019 = 2130968892;
  public static int attrId020 = 2130969814;
  public static int attrId021 = 2130968894;
  public static int attrId022 = 2130969815;
  public static int attrId023 = 2130968896;
  public static int attrId024 = 2130969817;
  public static int attrId025 = 2130968897;
  public static int attrId026 = 2130969818;
  public static int attrId027 = 2130968898;
  public static int attrId028 = 2130969819;
  public static int attrId029 = 2130968899;
  public static int attrId030 = 2130969820;
  public static int attrId031 = 2130968901;
  public static int attrId032 = 2130969921;
  public static int attrId033 = 2130968902;
  public static int attrId034 = 2130969955;
  public static int attrId035 = 2130968903;
  public static int attrId036 = 2130970095;
  /**
   * From attrId037 to attrId044 the values form one ascending run, 2130968904 up to 2130968912,
   * with no alternation.
   */
  public static int attrId037 = 2130968904;
  public static int attrId038 = 2130968905;
  public static int attrId039 = 2130968906;
  public static int attrId040 = 2130968907;
  public static int attrId041 = 2130968908;
  public static int attrId042 = 2130968909;
  public static int attrId043 = 2130968910;
  public static int attrId044 = 2130968912;
  /**
   * attrId045, at 2130968639, is lower than every earlier value. From here odd names again take a
   * low ascending series and even names a high one, up to attrId095 = 2130968880 and attrId096 =
   * 2130969566.
   */
  public static int attrId045 = 2130968639;
  public static int attrId046 = 2130968913;
  public static int attrId047 = 2130968679;
  public static int attrId048 = 2130968914;
  public static int attrId049 = 2130968715;
  public static int attrId050 = 2130968915;
  public static int attrId051 = 2130968716;
  public static int attrId052 = 2130968969;
  public static int attrId053 = 2130968717;
  public static int attrId054 = 2130969088;
  public static int attrId055 = 2130968718;
  public static int attrId056 = 2130969089;
  public static int attrId057 = 2130968811;
  public static int attrId058 = 2130969090;
  public static int attrId059 = 2130968846;
  public static int attrId060 = 2130969095;
  public static int attrId061 = 2130968847;
  public static int attrId062 = 2130969302;
  public static int attrId063 = 2130968848;
  public static int attrId064 = 2130969303;
  public static int attrId065 = 2130968849;
  public static int attrId066 = 2130969319;
  public static int attrId067 = 2130968862;
  public static int attrId068 = 2130969471;
  public static int attrId069 = 2130968863;
  public static int attrId070 = 2130969472;
  public static int attrId071 = 2130968867;
  public static int attrId072 = 2130969486;
  public static int attrId073 = 2130968868;
  public static int attrId074 = 2130969494;
  public static int attrId075 = 2130968869;
  public static int attrId076 = 2130969497;
  public static int attrId077 = 2130968870;
  public static int attrId078 = 2130969507;
  public static int attrId079 = 2130968871;
  public static int attrId080 = 2130969514;
  public static int attrId081 = 2130968872;
  public static int attrId082 = 2130969537;
  public static int attrId083 = 2130968874;
  public static int attrId084 = 2130969551;
  public static int attrId085 = 2130968875;
  public static int attrId086 = 2130969555;
  public static int attrId087 = 2130968876;
  public static int attrId088 = 2130969557;
  public static int attrId089 = 2130968877;
  public static int attrId090 = 2130969559;
  public static int attrId091 = 2130968878;
  public static int attrId092 = 2130969560;
  public static int attrId093 = 2130968879;
  public static int attrId094 = 2130969561;
  public static int attrId095 = 2130968880;
  public static int attrId096 = 2130969566;
}
