// Stand-in for com.amazonaws.ClientConfiguration (AWS mobile SDK core, not served): a plain holder.
package com.amazonaws;

public class ClientConfiguration {
    /** Socket timeout in milliseconds. */
    public int e;
    /** Connection timeout in milliseconds. */
    public int f;
    /** Maximum number of retries. */
    public int b;

    public ClientConfiguration() {
    }
}
