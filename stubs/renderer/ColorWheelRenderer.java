// Stand-in for the QuadFlask colour picker's ColorWheelRenderer (the library is not served here).
package renderer;

/**
 * Draws the colour wheel of the picker. The stand-in picker shows a palette instead, so this is a
 * type only.
 */
public interface ColorWheelRenderer {
}
