// Stand-in for the QuadFlask colour picker's ColorPickerView.WHEEL_TYPE (the library is not served here).
package wheel;

public enum WheelType {
    FLOWER,
    CIRCLE
}
