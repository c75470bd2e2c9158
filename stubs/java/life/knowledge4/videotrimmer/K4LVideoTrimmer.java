/*
 * Stand-in for the k4l-video-trimmer library's K4LVideoTrimmer view (the library is not served by
 * a registry). A plain view that lets TrimmerActivity run: it shows the chosen video's name with
 * Cancel and Save buttons and reports through OnTrimVideoListener. It does no real trimming: Save
 * hands back the chosen video's uri unchanged, Cancel calls cancelAction.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {
    private final TextView name;
    private OnTrimVideoListener listener;
    private Uri src;
    private int maxDuration;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        name = new TextView(context);
        addView(name);
        addView(button(context, "Cancel", new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancelAction();
                }
            }
        }));
        addView(button(context, "Save", new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.getResult(src);
                }
            }
        }));
    }

    private static Button button(Context context, String text, OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    /** Longest clip in seconds; kept only, since nothing is cut. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri videoURI) {
        src = videoURI;
        name.setText(videoURI.getLastPathSegment());
    }

    public void destroy() {
        src = null;
    }
}
