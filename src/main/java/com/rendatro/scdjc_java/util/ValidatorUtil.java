/*
 * Static checks for mainland phone numbers, Chinese names and 18-digit ID numbers. normalizePhone
 * strips formatting before a number is tested.
 */
package com.rendatro.scdjc_java.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 校验工具：手机号、姓名、身份证号
 */
public class ValidatorUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 中文姓名，可含间隔号（如少数民族姓名），2-15 个字
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");

    /**
     * 17 digits and then a digit or X. isValidIdCard upper-cases the input first, so a lowercase x
     * also passes.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dX]$");

    /**
     * One weight for each of the first 17 characters, used in the checksum loop below.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum modulo 11, so index 0 through 10 selects the expected last
     * character.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 去掉空格和横线，以及 +86 / 86 国家码
     */
    public static String normalizePhone(String phone) {
        if (phone == null) return "";
        // Example: "+86 138-1234-5678" becomes "+8613812345678" here, then "13812345678" below.
        String p = phone.replaceAll("[\\s-]", "");
        if (p.startsWith("+86")) {
            p = p.substring(3);
        } else if (p.startsWith("86") && p.length() == 13) {
            p = p.substring(2);
        }
        return p;
    }

    public static boolean isValidName(String name) {
        // Length is checked before the regex, so 2 to 15 characters is enforced here, separately
        // from the pattern.
        return name != null && name.length() >= 2 && name.length() <= 15 && NAME.matcher(name).matches();
    }

    /**
     * 18 位身份证号：出生日期有效，末位校验码符合 GB 11643
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) return false;
        String id = idCard.toUpperCase(Locale.ROOT);
        if (!ID_CARD.matcher(id).matches()) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as month 13 or February 30, instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // Also rejects birth dates in the future and years before 1900.
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex guarantees these 17 characters are digits, so subtracting '0' gives 0 to
            // 9.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Example: a weighted sum of 20 gives 20 % 11 = 9, and index 9 in the table is '3'.
        return id.charAt(17) == ID_CHECK_CODES[sum % 11];
    }
}
