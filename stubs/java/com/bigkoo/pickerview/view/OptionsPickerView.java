/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), written from this app's calls:
   one or two linked wheels; the second shows the child list of the first wheel's item (hidden when it is empty). */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final WheelView wheel1, wheel2;
    private List<? extends List<?>> children;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(new WheelView(context));
        wheel2 = addWheel(new WheelView(context));
        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(this::fillChildren);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        children = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        fillChildren(0);
    }

    private void fillChildren(int index) {
        List<?> items = children != null && index >= 0 && index < children.size() ? children.get(index) : null;
        wheel2.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        wheel2.setCurrentItem(0);
        wheel2.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            int second = wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0;
            // Only two wheels exist, so the third index is always 0, whereas the library can show
            // and report a third linked wheel; the second index is 0 while the second wheel is
            // hidden.
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, clickView);
        }
    }
}
