// Stand-in for com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction (AWS Lambda invoker,
// not served): marks a method as a Lambda call; the function name is the method name.
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {
    String functionName() default "";
}
