// Stand-in for libpag (the PAG animation renderer, not served here): draws nothing; play() reports start and end.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private int repeatCount = 1;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** 0 repeats for ever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Reports the start, and the end unless the animation repeats for ever, on the main looper. */
    public void play() {
        Log.i("PAGStandIn", "play " + (composition == null ? "no file" : composition.path()) + " x" + repeatCount);
        // Start and end are posted together with no frames drawn and no update or repeat calls,
        // whereas libpag reports the end only after the animation has finished playing.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationStart(this);
            }
            if (repeatCount > 0) {
                for (PAGViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(this);
                }
            }
        });
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
