/*
 * Orders elements ascending by a key that kind selects: digit objects and lines by index, byte
 * arrays by length and content. The board code wraps it in Collections.reverseOrder to get the
 * highest index first.
 */
package game.board;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Line;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    /**
     * LINES_OF and LINES compare in exactly the same way.
     */
    public static final int DIGIT_OBJECTS = 0;
    public static final int FIELD = 1;
    public static final int LINES_OF = 2;
    public static final int LINES = 3;
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case DIGIT_OBJECTS: {
                DigitObject first = (DigitObject) o1;
                DigitObject second = (DigitObject) o2;
                return Integer.compare(first.getIndex(), second.getIndex());
            }

            // Shorter byte arrays sort first. Arrays of equal length compare by their first
            // differing byte, taken as a signed value, and are equal only when every byte matches.
            case FIELD: {
                byte[] first = (byte[]) o1;
                byte[] second = (byte[]) o2;
                if (first.length == second.length) {
                    for (int i = 0; i < first.length; i++) {
                        if (first[i] != second[i]) {
                            return first[i] - second[i];
                        }
                    }
                    return 0;
                }
                return first.length - second.length;
            }

            case LINES_OF: {
                Line first = (Line) o1;
                Line second = (Line) o2;
                return Integer.compare(first.getIndex(), second.getIndex());
            }

            case LINES: {
                Line first = (Line) o1;
                Line second = (Line) o2;
                return Integer.compare(first.getIndex(), second.getIndex());
            }

            // Any other kind falls back to ordering digit objects by index, the same as
            // DIGIT_OBJECTS.
            default: {
                DigitObject first = (DigitObject) o1;
                DigitObject second = (DigitObject) o2;
                return Integer.compare(first.getIndex(), second.getIndex());
            }
        }
    }
}
