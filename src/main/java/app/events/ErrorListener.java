/*
 * Callback contract with two outcomes: an error message, or an ActionDispatcher result.
 */
package app.events;

import app.adapter.ActionDispatcher;

public abstract class ErrorListener {
    public abstract void onError(String err);

    public abstract void onResult(ActionDispatcher result);
}
