/*
 * Checks the phone, licence plate, minimum length and e-mail rules of ValidationUtils with
 * accepted and rejected samples, null included for phone and plate.
 */
package com.ralritor.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the account, report and profile screens check before they send anything. */
public class ValidationUtilsTest {

    @Test
    public void phoneNumberIsAnElevenDigitMobileNumber() {
        assertTrue(ValidationUtils.isPhoneNumber("13812345678"));
        assertTrue(ValidationUtils.isPhoneNumber("19912345678"));
        // A second digit of 2 is rejected while 3 and 9 pass; 10 or 12 digits, a letter, or null
        // all give false.
        assertFalse(ValidationUtils.isPhoneNumber("12812345678"));
        assertFalse(ValidationUtils.isPhoneNumber("1381234567"));
        assertFalse(ValidationUtils.isPhoneNumber("138123456789"));
        assertFalse(ValidationUtils.isPhoneNumber("1381234567a"));
        assertFalse(ValidationUtils.isPhoneNumber(null));
    }

    @Test
    public void licensePlateHasAProvinceACityLetterAndFiveOrSixMore() {
        assertTrue(ValidationUtils.isLicensePlate("渝A12345"));
        assertTrue(ValidationUtils.isLicensePlate("京BD1234"));
        assertTrue(ValidationUtils.isLicensePlate("渝AD12345"));
        // After the city letter come five or six characters, the last of which may be 学: "1234学"
        // is five, "D12345" six.
        assertTrue(ValidationUtils.isLicensePlate("渝A1234学"));
        assertFalse(ValidationUtils.isLicensePlate("渝a12345"));
        assertFalse(ValidationUtils.isLicensePlate("渝112345"));
        assertFalse(ValidationUtils.isLicensePlate("渝A1234"));
        // "123456学" is seven characters after the city letter, one too many.
        assertFalse(ValidationUtils.isLicensePlate("渝A123456学"));
        assertFalse(ValidationUtils.isLicensePlate("港A12345"));
        assertFalse(ValidationUtils.isLicensePlate("A123456"));
        assertFalse(ValidationUtils.isLicensePlate(null));
    }

    @Test
    public void passwordNeedsSixCharacters() {
        assertFalse(ValidationUtils.hasMinLength("12345"));
        // The boundary is six: five characters fail, six pass.
        assertTrue(ValidationUtils.hasMinLength("123456"));
    }

    @Test
    public void emailNeedsANameAndADomain() {
        assertTrue(ValidationUtils.isEmail("li.ming@mail.example.com"));
        // The domain needs a dot, the name no spaces, and the address an @.
        assertFalse(ValidationUtils.isEmail("li.ming@example"));
        assertFalse(ValidationUtils.isEmail("li ming@example.com"));
        assertFalse(ValidationUtils.isEmail("example.com"));
    }
}
