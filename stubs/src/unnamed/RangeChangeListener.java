// Stand-in for jaygoo RangeSeekBar (not served): told when the range or a touch on the bar changes.
package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/**
 * isLeft tells which thumb the touch moves.
 */
public interface RangeChangeListener {

    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTouch(RangeSeekBar view, boolean isLeft);

    void onStopTouch(RangeSeekBar view, boolean isLeft);
}
