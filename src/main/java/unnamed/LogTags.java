/*
 * Holds a prefixed WorkManager logger tag for input merging, computed once at class load.
 */
package unnamed;

import androidx.work.Logger;

public abstract class LogTags {
    public static final String INPUT_MERGER_TAG = Logger.tagWithPrefix("InputMerger");
}
