/*
 * Stand-in for the support library's bundled EmojiCompat configuration (its emoji font is not
 * served): a configuration with no font of its own.
 */
package android.support.text.emoji.bundled;

import android.content.Context;
import android.support.text.emoji.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
