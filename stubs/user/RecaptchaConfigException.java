// Stand-in for firebase-auth's internal reCAPTCHA config error.
package user;

public class RecaptchaConfigException extends Exception {
}
