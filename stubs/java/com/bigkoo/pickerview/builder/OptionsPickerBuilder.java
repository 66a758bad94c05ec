/* Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder), written from this app's calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Keeps the listener in the options that build() passes to OptionsPickerView.
 */
public class OptionsPickerBuilder extends PickerOptions.Builder<OptionsPickerBuilder> {
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(options);
    }
}
