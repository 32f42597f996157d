package shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Interface for objects that accept a {@link ShapeAppearanceModel}.
 */
public interface ShapeAppearanceHolder {
    /**
     * Callers must pass a non-null model, as the annotation requires.
     */
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);

}
