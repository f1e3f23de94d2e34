/*
 * Declares the SaveLevelCoinState Lambda call, which sends a LevelCoins object and returns a
 * Response.
 */
package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;

public interface LambdaInterface
{
    @LambdaFunction
    Response SaveLevelCoinState(LevelCoins levelCoins);
}
