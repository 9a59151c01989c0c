// Stand-in for jaygoo RangeSeekBar (not served): a bar from 0 to 60 with two thumbs that pick a range.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

import unnamed.RangeChangeListener;

/**
 * The left thumb marks the range's start and the right one its end, on a scale from 0 to 60; the
 * thumbs may meet but not cross. Each thumb's value is written above it. Dragging a thumb reports
 * the range with isFromUser true; setValue(min, max) sets it and reports it with isFromUser false.
 */
public class RangeSeekBar extends View {
    /**
     * The scale is fixed at 0 to 60 in this stub; jaygoo's RangeSeekBar defaults to 0 to 100 and
     * lets setRange or its layout attributes change it.
     */
    private static final float SCALE_MIN = 0f;
    private static final float SCALE_MAX = 60f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private DecimalFormat format = new DecimalFormat("0");
    private RangeChangeListener listener;
    private float min = SCALE_MIN;
    private float max = SCALE_MAX;
    private boolean touchingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // attrs only reach View here; jaygoo's RangeSeekBar reads its own layout attributes from
        // them, and this stub reads none.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.parseColor("#FD481F"));
        rangePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbEdgePaint.setColor(Color.parseColor("#D7D7D7"));
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the range, each end kept within 0..60 and the start not after the end, and reports it.
     */
    public void setValue(float min, float max) {
        setRange(min, max, false);
    }

    private void setRange(float newMin, float newMax, boolean fromUser) {
        newMin = clamp(newMin);
        newMax = clamp(newMax);
        if (newMin > newMax) {
            newMin = newMax;
        }
        min = newMin;
        max = newMax;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, min, max, fromUser);
        }
    }

    private static float clamp(float value) {
        return Math.max(SCALE_MIN, Math.min(SCALE_MAX, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - SCALE_MIN) / (SCALE_MAX - SCALE_MIN);
    }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return SCALE_MIN;
        }
        return clamp(SCALE_MIN + (x - trackLeft()) / width * (SCALE_MAX - SCALE_MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius * 2 + textPaint.getTextSize() + 12 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - thumbRadius - 2 * density;
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        float left = xOf(min);
        float right = xOf(max);
        canvas.drawLine(left, y, right, y, rangePaint);
        float textY = y - thumbRadius - 4 * density;
        for (float x : new float[]{left, right}) {
            canvas.drawCircle(x, y, thumbRadius, thumbPaint);
            canvas.drawCircle(x, y, thumbRadius, thumbEdgePaint);
        }
        canvas.drawText(format.format(min), left, textY, textPaint);
        canvas.drawText(format.format(max), right, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; when they meet, the side of the touch decides.
                float toLeft = Math.abs(value - min);
                float toRight = Math.abs(value - max);
                touchingLeft = toLeft < toRight || (toLeft == toRight && value < min);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTouch(this, touchingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveThumb(value);
                }
                if (listener != null) {
                    listener.onStopTouch(this, touchingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (touchingLeft) {
            setRange(Math.min(value, max), max, true);
        } else {
            setRange(min, Math.max(value, min), true);
        }
    }
}
