package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;

/**
 * The method name is the Lambda function name invoked, so renaming the method changes the remote
 * target.
 */
public interface CodesRedeemedLambdaInterface
{
    /**
     * Invokes the Lambda function "SaveCodesRedeemed"
     *
     * @param codesRedeemed The object to send to the function
     * @return The Response returned by the Lambda function
     */
    @LambdaFunction
    Response SaveCodesRedeemed(CodesRedeemed codesRedeemed);
}
