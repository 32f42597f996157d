package shape;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A {@link CornerSize} expressed as a fraction of the height of the {@link RectF} being resized.
 */
public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    /**
     * Creates a relative corner size with percent being a fraction of rect's height.
     *
     * @param percent a float between 0 and 1 representing what fraction of the rect's height will be
     *                used as the corner size.
     */
    public RelativeCornerSize(@FloatRange(from = 0, to = 1) float percent) {
        // The range is only an annotation; values outside 0..1 are stored unchanged.
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize that = (RelativeCornerSize) o;
        return percent == that.percent;
    }

    @Override
    public int hashCode() {
        // The hash comes from percent alone, the only field equals compares.
        return Arrays.hashCode(new Object[]{percent});
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        // Width is ignored: percent 0.25 on a rect 40 high gives a corner of 10.
        return percent * rectF.height();
    }
}
