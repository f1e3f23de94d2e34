// Stand-in for Mobile Ads' background executors (play-services-ads, not served).
package adinit;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = command -> { Thread thread = new Thread(command); thread.setDaemon(true); thread.start(); };
    public static final Executor secondBackground = background;
}
