/*
 * Builds styled text step by step. create starts an empty SpannableStringBuilder, and each append
 * adds a piece with its own size span and colour span. build returns that same builder, so any
 * later append changes text that was already returned.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Text made of parts, each with its own size and colour.
 */
public class TextStyleBuilder {
    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private TextStyleBuilder(Context context) {
        this.context = context;
    }

    public static TextStyleBuilder create(Context context) {
        return new TextStyleBuilder(context);
    }

    /**
     * Adds text in the size of dimension resource sizeRes and the colour of colour resource
     * colorRes.
     */
    public TextStyleBuilder append(CharSequence text, int sizeRes, int colorRes) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // Both spans cover only this piece, from start to end. EXCLUSIVE_EXCLUSIVE keeps them from
        // growing over text appended later; for example, "12" then "元" gives spans 0–2 and 2–3.
        builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(sizeRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return builder;
    }
}
