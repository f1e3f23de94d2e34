package game.board;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Line;

import java.util.Comparator;

/**
 * Raw comparator; kind selects what the objects are and how they are cast.
 */
public final class OrderComparator implements Comparator {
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
                DigitObject i1 = (DigitObject) o1;
                DigitObject i2 = (DigitObject) o2;
                return Integer.compare(i1.getIndex(), i2.getIndex());
            }

            // Arrays of different length are ordered by length alone. Equal lengths compare
            // element by element as signed bytes, so {1, 2} against {1, 5} gives -3.
            case FIELD: {
                byte[] field1 = (byte[]) o1;
                byte[] field2 = (byte[]) o2;
                if (field1.length == field2.length) {
                    for (int i = 0; i < field1.length; i++) {
                        if (field1[i] != field2[i]) {
                            return field1[i] - field2[i];
                        }
                    }
                    return 0;
                }
                return field1.length - field2.length;
            }

            // LINES_OF and LINES both order by row index.
            case LINES_OF: {
                Line l1 = (Line) o1;
                Line l2 = (Line) o2;
                return Integer.compare(l1.getIndex(), l2.getIndex());
            }

            case LINES: {
                Line l1 = (Line) o1;
                Line l2 = (Line) o2;
                return Integer.compare(l1.getIndex(), l2.getIndex());
            }

            // Unknown kinds fall back to DIGIT_OBJECTS ordering.
            default: {
                DigitObject i1 = (DigitObject) o1;
                DigitObject i2 = (DigitObject) o2;
                return Integer.compare(i1.getIndex(), i2.getIndex());
            }
        }
    }
}
