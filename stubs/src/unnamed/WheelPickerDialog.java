// Stand-in for the wheel picker dialog ApplyActivity uses (not served): a bottom dialog with one wheel of items.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the items' toString() on a wheel at the bottom of the screen. Each time the wheel moves
 * to another item, onWheelSelected reports it; the OK view reports the current item too and
 * closes, the cancel view just closes. The header views exist from show() on.
 * The wheel always shows three rows.
 */
public class WheelPickerDialog<T> {

    public interface WheelPickerListener<T> {
        void onWheelSelected(int position, T item);
    }

    private final Activity activity;
    private final List<T> items;
    private WheelPickerListener<T> listener;
    private boolean sameWidth;
    private boolean cancelable = true;
    private int selectedIndex;
    private int visibleItemCount = 3;
    private float textSize;
    private Dialog dialog;
    private TextView okView;
    private TextView cancelView;

    public WheelPickerDialog(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** Whether the wheels share the width equally (they do with a single wheel). */
    public void setSameWidth(boolean sameWidth) {
        this.sameWidth = sameWidth;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Kept for the caller; the platform wheel shows three rows. */
    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    /** Text size in sp (applied where the platform allows it, Android 10 and later). */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnWheelListener(WheelPickerListener<T> listener) {
        this.listener = listener;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker wheel = newWheel(activity, textSize);
        setValues(wheel, labels, selectedIndex);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                report(newVal);
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        wheels.addView(wheel, wheelParams(sameWidth));
        cancelView = headerButton(activity, "取消");
        okView = headerButton(activity, "确定");
        dialog = bottomDialog(activity, cancelView, okView, wheels, cancelable);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(wheel.getValue());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void report(int position) {
        selectedIndex = position;
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onWheelSelected(position, items.get(position));
        }
    }

    static NumberPicker newWheel(Context context, float textSizeSp) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (textSizeSp > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    /**
     * Puts labels on the wheel and selects index (clamped). No labels show one empty row.
     */
    static void setValues(NumberPicker wheel, String[] labels, int index) {
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    static LinearLayout.LayoutParams wheelParams(boolean sameWidth) {
        return sameWidth
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    static TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * A dialog along the bottom of the screen: left and right header views above the wheels.
     */
    static Dialog bottomDialog(Context context, View left, View right, View wheels, boolean cancelable) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.addView(left, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        header.addView(right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
