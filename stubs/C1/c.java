// Stand-in for Mobile Ads' background executors (play-services-ads, not served).
package C1;

import java.util.concurrent.Executor;

public class c {
    public static final Executor a = command -> { Thread thread = new Thread(command); thread.setDaemon(true); thread.start(); };
    public static final Executor b = a;
}
