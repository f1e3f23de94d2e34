// Stand-in for com.amazonaws.ClientConfiguration (AWS mobile SDK core, not served): a plain holder.
package com.amazonaws;

public class ClientConfiguration {
    /** Socket timeout in milliseconds. */
    public int socketTimeout;
    /** Connection timeout in milliseconds. */
    public int connectionTimeout;
    /** Maximum number of retries. */
    public int maxErrorRetry;

    /**
     * All three fields start at 0 here, while the SDK's class starts both timeouts at 15 seconds.
     */
    public ClientConfiguration() {
    }
}
