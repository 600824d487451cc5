// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A picker of one to three linked columns shown in a dialog: a bar (cancel, title, submit) over
 * one single-choice list per column. Choosing in a column resets the columns to its right;
 * submit hands the chosen indexes to the listener. An item is shown by its public
 * getPickerViewText() when it has one, else by toString().
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private Dialog mDialog;
    private TextView mSubmit;
    private final ListView[] mColumns = new ListView[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 == null ? Collections.<T>emptyList() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mSelected[0] = 0;
        mSelected[1] = 0;
        mSelected[2] = 0;
        mDialog = null;
    }

    /** Hands the current choice to the listener, as the submit button does. */
    public void returnData() {
        if (mBuilder.listener != null) {
            mBuilder.listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], mSubmit);
        }
    }

    /**
     * With isDialog false this stub still shows a Dialog, placed at the bottom; the library
     * instead adds its picker to the activity's decor view and uses a dialog only when isDialog is
     * true.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        for (int column = 0; column < 3; column++) {
            refreshColumn(column);
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mBuilder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(mBuilder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mBuilder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mBuilder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(mBuilder.cancelText, mBuilder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = barText(mBuilder.titleText, mBuilder.titleColor);
        title.setGravity(Gravity.CENTER);
        mSubmit = barText(mBuilder.submitText, mBuilder.submitColor);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mSubmit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(mBuilder.context);
        int count = mOptions2 == null ? 1 : mOptions3 == null ? 2 : 3;
        for (int i = 0; i < 3; i++) {
            mColumns[i] = null;
        }
        for (int i = 0; i < count; i++) {
            final int column = i;
            ListView list = new ListView(mBuilder.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelected[column] = position;
                    for (int right = column + 1; right < 3; right++) {
                        mSelected[right] = 0;
                        refreshColumn(right);
                    }
                }
            });
            mColumns[i] = list;
            columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        dialog.setContentView(root);
        return dialog;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mBuilder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private void refreshColumn(int column) {
        ListView list = mColumns[column];
        if (list == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (Object item : itemsOf(column)) {
            labels.add(label(item));
        }
        list.setAdapter(new ArrayAdapter<>(mBuilder.context, android.R.layout.simple_list_item_single_choice, labels));
        if (!labels.isEmpty()) {
            list.setItemChecked(mSelected[column], true);
        }
    }

    private List<?> itemsOf(int column) {
        if (column == 0) {
            return mOptions1;
        }
        if (column == 1) {
            return mOptions2 != null && mSelected[0] < mOptions2.size() && mOptions2.get(mSelected[0]) != null
                    ? mOptions2.get(mSelected[0]) : Collections.emptyList();
        }
        if (mOptions3 == null || mSelected[0] >= mOptions3.size() || mOptions3.get(mSelected[0]) == null) {
            return Collections.emptyList();
        }
        List<List<T>> areas = mOptions3.get(mSelected[0]);
        return mSelected[1] < areas.size() && areas.get(mSelected[1]) != null
                ? areas.get(mSelected[1]) : Collections.emptyList();
    }

    /**
     * Any item with a public getPickerViewText() is labelled by it in this stub; the library calls
     * that method only on items implementing its IPickerViewData interface and shows toString()
     * otherwise.
     */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mBuilder.context.getResources().getDisplayMetrics());
    }
}
