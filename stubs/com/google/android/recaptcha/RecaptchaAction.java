// Stand-in for the reCAPTCHA SDK's RecaptchaAction (not served here).
package com.google.android.recaptcha;

public class RecaptchaAction {
}
