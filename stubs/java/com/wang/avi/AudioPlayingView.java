/* Stand-in for the audio-playing bars view (com.wang.avi.AudioPlayingView), written from this app's calls: the same
   moving bars as AVLoadingIndicatorView, started and stopped with playback. */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;

public class AudioPlayingView extends AVLoadingIndicatorView {
    public AudioPlayingView(Context context) {
        super(context);
    }

    public AudioPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
