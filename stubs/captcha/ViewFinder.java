// Stand-in for firebase-auth's internal reCAPTCHA call wrapper.
package captcha;

import com.google.android.gms.tasks.Task;

public interface ViewFinder {
    Task<?> callWithToken(String token);
}
