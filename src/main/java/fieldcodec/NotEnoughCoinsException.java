/*
 * Unchecked, so callers of the spend need not declare it; it carries no message.
 */
package fieldcodec;

/**
 * Thrown by GameStorage.spendCoins when the cost exceeds the balance.
 */
public class NotEnoughCoinsException extends RuntimeException {
    public NotEnoughCoinsException() {
    }
}
