/*
 * Builds an AWS Lambda client authenticated through Cognito and sends a record of the redeemed
 * code with the current time. The client and record are handed to an ActionRunnable on a new
 * thread. The context field must be set before redeemCode is called.
 */
package app.redeem;

import android.content.Context;

import app.billing.ActionRunnable;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.CodesRedeemed;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.CodesRedeemedLambdaInterface;

public final class CodeRedeemer {

    /**
     * Must be non-null before redeemCode runs; otherwise the dereference throws inside the try and
     * the code is silently not reported.
     */
    public Context context;

    // Reports the redeemed code to the AWS Lambda on a background thread; failures are ignored.
    public final void redeemCode(String code) {
        try {
            ClientConfiguration configuration = new ClientConfiguration();
            configuration.socketTimeout = 5000;
            configuration.connectionTimeout = 2000;
            // With zero retries, one failed attempt gives up after about 2 s connecting or 5 s
            // waiting on the socket.
            configuration.maxErrorRetry = 0;
            // Credentials come from the same EU_CENTRAL_1 region that the invoker targets below.
            CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider =
                    new CognitoCachingCredentialsProvider(this.context.getApplicationContext(), Regions.EU_CENTRAL_1);
            LambdaInvokerFactory.Builder builder = new LambdaInvokerFactory.Builder();
            builder.context = this.context;
            builder.region = Regions.EU_CENTRAL_1;
            builder.clientConfiguration = configuration;
            builder.credentialsProvider = cognitoCachingCredentialsProvider;
            // The factory returns a proxy implementing the interface, whose annotated methods
            // invoke the Lambda.
            CodesRedeemedLambdaInterface codesRedeemedLambdaInterface =
                    (CodesRedeemedLambdaInterface) builder.build().build(CodesRedeemedLambdaInterface.class);
            // The timestamp is taken on the calling thread, not when the background thread runs.
            CodesRedeemed codesRedeemed = new CodesRedeemed(code, System.currentTimeMillis());
            // start returns at once, so exceptions thrown inside the new thread are not caught
            // below.
            new Thread(new ActionRunnable(codesRedeemedLambdaInterface, 9, codesRedeemed)).start();
        } catch (Exception ignored) { }
    }

}
