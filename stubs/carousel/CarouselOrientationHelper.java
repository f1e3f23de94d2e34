// Stands in for material's CarouselOrientationHelper (package-private in newer material, absent from 1.9.0); internal, the app never reaches it.
package carousel;

public abstract class CarouselOrientationHelper {
    public final int orientation;

    public CarouselOrientationHelper(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getParentBottom();

    public abstract int getParentLeft();

    public abstract int getParentRight();

    public abstract int getParentStart();

    public abstract int getParentTop();
}
