package shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class ArcEdgeTreatment extends EdgeTreatment{
    public float angle = -1f;
    @Override
    public void getEdgePath(@NonNull ShapePath shapePath, float edgeAngle, float interpolation, float length) {
        shapePath.o(0, length * interpolation, 180, 180 -edgeAngle);
        // Twice the interpolated length: length 10 at interpolation 0.5 gives a width of 10.
        float edgeWidth = length * 2 * interpolation;
        shapePath.a(0,0,edgeWidth,edgeWidth,180,edgeAngle);
    }
}
