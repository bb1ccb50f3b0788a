package com.ralritor.util;

import java.util.regex.Pattern;

/**
 * 输入校验. Plates are checked in upper case (the screens upper-case what is typed).
 */
public class ValidationUtils {
    /**
     * 手机号: 11 digits, 1 then 3-9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 车牌号: a province (the same list as AppConstants.plateProvinces), the city letter, then five
     * letters or digits, or six for a new-energy plate; an ordinary plate may end in 挂/学/警/港/澳
     * instead of its fifth letter or digit.
     */
    private static final Pattern LICENSE_PLATE = Pattern.compile(
            "^[渝川云贵陕京沪津冀晋黑苏浙皖闽鄂粤桂琼藏甘湘青蒙辽赣鲁吉豫宁新][A-Z]"
                    + "([A-Z0-9]{4}[A-Z0-9挂学警港澳]|[A-Z0-9]{6})$");

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 密码最短长度
     */
    private static final int PASSWORD_MIN_LENGTH = 6;

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isLicensePlate(String plate) {
        return plate != null && LICENSE_PLATE.matcher(plate).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 密码长度是否足够 (at least 6 characters)
     */
    public static boolean hasMinLength(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }
}
