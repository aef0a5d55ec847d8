// Stand-in for firebase-auth's internal multi-factor info of a user.
package user;

import java.util.ArrayList;
import java.util.List;

public class MultiFactorInfo {
    public final List entries = new ArrayList();
    public final List extraEntries = new ArrayList();
}
