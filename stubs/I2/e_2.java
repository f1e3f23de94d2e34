// Stands in for material's CarouselOrientationHelper (package-private in newer material, absent from 1.9.0); internal, no job reaches it.
package I2;

public abstract class e_2 {
    public final int orientation;
    public final int direction;

    public e_2(int orientation, int direction) {
        this.orientation = orientation;
        this.direction = direction;
    }

    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();
}
