/*
 * Draws a shape edge as a circular arc whose size scales with the interpolation factor.
 */
package shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcEdgeTreatment extends EdgeTreatment{
    public float angle = -1f;
    @Override
    public void getEdgePath(float length, float edgeAngle, float interpolation, @NonNull ShapePath shapePath) {
        // The start point (0, length * interpolation) is the arc's leftmost point: with length 100
        // and interpolation 1, the bounding square is 200 wide and the arc starts at (0, 100).
        shapePath.reset(0, length * interpolation, 180, 180 -edgeAngle);
        float edgeWidth = length * 2 * interpolation;
        shapePath.addArc(0,0,edgeWidth,edgeWidth,180,edgeAngle);
    }
}
