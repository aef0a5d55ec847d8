// Stands in for androidx.core.content.ContextCompat, as the library residue names it.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class ContextSupport {
    public static File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
