// Stand-in for the QuadFlask colour picker's ColorWheelRendererBuilder (the library is not served here).
package renderer;

import wheel.WheelType;

public final class RendererFactory {

    /**
     * Every wheel type gets a plain renderer object; the stand-in picker draws no wheel.
     */
    public static ColorWheelRenderer create(WheelType type) {
        // Every type gets the same empty renderer here, while the real builder returns a flower or
        // a simple wheel renderer by type.
        return new ColorWheelRenderer() {
        };
    }
}
