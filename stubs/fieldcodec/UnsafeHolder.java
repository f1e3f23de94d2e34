// Stands in for the Unsafe instance that protostuff runtime keeps in RuntimeUnsafeFieldFactory.us, which is package-private; the app never reaches it.
package fieldcodec;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static final Unsafe UNSAFE = load();

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
