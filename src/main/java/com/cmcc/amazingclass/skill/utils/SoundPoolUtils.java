package com.cmcc.amazingclass.skill.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.cmcc.amazingclass.R;

/**
 * Short sounds played after a score is given: one for a praise (score above 0), one for a
 * criticism (score below 0). init must run once, from the application, before play.
 */
public class SoundPoolUtils {

    private static final class Holder {
        private static final SoundPoolUtils INSTANCE = new SoundPoolUtils();
    }

    public static SoundPoolUtils getInstance() {
        return Holder.INSTANCE;
    }

    private SoundPool soundPool;
    private int soundAdd;
    private int soundMinus;

    private SoundPoolUtils() {
    }

    /**
     * Loads both sounds; loading is asynchronous, so a play right after start may be silent.
     */
    public void init(Context context) {
        if (soundPool != null) return;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
        Context app = context.getApplicationContext();
        soundAdd = soundPool.load(app, R.raw.score_add, 1);
        soundMinus = soundPool.load(app, R.raw.score_minus, 1);
    }

    /**
     * Plays the praise sound for a positive score and the criticism sound for a negative one; a
     * score of 0, or a call before init, plays nothing.
     */
    public void play(int score) {
        if (soundPool == null || score == 0) return;
        soundPool.play(score > 0 ? soundAdd : soundMinus, 1f, 1f, 1, 0, 1f);
    }
}
