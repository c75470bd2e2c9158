/*
 * Stand-in for the support library's EmojiCompat (com.android.support:support-emoji is not served
 * as used here). It reports initialisation at once: text is shown with the system font's own emoji.
 */
package android.support.text.emoji;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        for (InitCallback callback : config.mInitCallbacks) {
            callback.onInitialized();
        }
        return new EmojiCompat();
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }

    public abstract static class Config {
        final List<InitCallback> mInitCallbacks = new ArrayList<>();

        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            mInitCallbacks.add(initCallback);
            return this;
        }
    }
}
