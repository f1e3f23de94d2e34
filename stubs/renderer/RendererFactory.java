// Stand-in for the QuadFlask colour picker's ColorWheelRendererBuilder (the library is not served here).
package renderer;

import androidx.fragment.app.h_2;

import wheel.WheelType;

public final class RendererFactory {

    /**
     * Every wheel type gets a plain renderer object; the stand-in picker draws no wheel.
     */
    public static h_2 create(WheelType type) {
        return new h_2() {
        };
    }
}
