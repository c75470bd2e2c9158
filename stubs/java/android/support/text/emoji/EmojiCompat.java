/*
 * Stand-in for the support library's EmojiCompat (com.android.support:support-emoji is not served
 * as used here). It keeps the configuration and reports initialisation at once: text is shown with
 * the system font's own emoji.
 */
package android.support.text.emoji;

import android.support.annotation.Nullable;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;
    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(Config config) {
        sInstance = new EmojiCompat(config);
        for (InitCallback callback : config.mInitCallbacks) {
            callback.onInitialized();
        }
        return sInstance;
    }

    public static EmojiCompat get() {
        if (sInstance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return sInstance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }

    public abstract static class Config {
        final java.util.List<InitCallback> mInitCallbacks = new java.util.ArrayList<>();
        boolean mReplaceAll;

        public Config setReplaceAll(boolean replaceAll) {
            mReplaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            mInitCallbacks.add(initCallback);
            return this;
        }
    }
}
