// Stand-in for com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory (AWS Lambda
// invoker, not served). build(Class) builds a java.lang.reflect.Proxy of the app's Lambda interface;
// every @LambdaFunction call goes to a local replacement that records the function name and the
// argument (readable by tests through calls()) and answers a new instance of the method's return
// type. No network.
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class LambdaInvokerFactory {

    /** One recorded Lambda call. */
    public static final class Call {
        public final String functionName;
        public final Object payload;
        public final Regions region;

        Call(String functionName, Object payload, Regions region) {
            this.functionName = functionName;
            this.payload = payload;
            this.region = region;
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();

    /** The calls recorded so far, oldest first (a copy). */
    public static List<Call> calls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }

    public static void clearCalls() {
        synchronized (CALLS) {
            CALLS.clear();
        }
    }

    public static class Builder {
        public Context context;
        public Regions region;
        public CognitoCachingCredentialsProvider credentialsProvider;
        public ClientConfiguration clientConfiguration;

        public Builder() {
        }

        /**
         * Only the region reaches the factory: credentialsProvider and clientConfiguration are
         * never used here, whereas the SDK signs each call with the provider's credentials and
         * applies the configuration to its HTTP client.
         */
        public LambdaInvokerFactory build() {
            if (context == null) {
                throw new IllegalArgumentException("context must be set");
            }
            return new LambdaInvokerFactory(region);
        }
    }

    private final Regions region;

    LambdaInvokerFactory(Regions region) {
        this.region = region;
    }

    /** A proxy whose Lambda calls are recorded locally. */
    public Object build(Class<?> interfaceClass) {
        return Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "Lambda proxy of " + interfaceClass.getName();
                        }
                    }
                    LambdaFunction function = method.getAnnotation(LambdaFunction.class);
                    if (function == null) {
                        throw new UnsupportedOperationException("No LambdaFunction annotation for method " + method.getName());
                    }
                    String name = function.functionName().isEmpty() ? method.getName() : function.functionName();
                    synchronized (CALLS) {
                        CALLS.add(new Call(name, args == null || args.length == 0 ? null : args[0], region));
                    }
                    return answer(method);
                });
    }

    /**
     * Answers an empty object made with the return type's no-argument constructor, where the SDK
     * decodes the function's JSON response into that type; a return type without such a
     * constructor makes the call throw here.
     */
    private static Object answer(Method method) throws Exception {
        Class<?> type = method.getReturnType();
        if (type == void.class) {
            return null;
        }
        return type.getDeclaredConstructor().newInstance();
    }
}
