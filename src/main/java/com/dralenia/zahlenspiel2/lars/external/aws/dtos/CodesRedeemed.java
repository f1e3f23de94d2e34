/*
 * Request body for the code-saving Lambda; the fields are set only in the constructor and read
 * only through getters.
 */
package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

/**
 * Payload of the Lambda function "SaveCodesRedeemed": the redeemed promo code and when it was
 * redeemed (epoch milliseconds). The Lambda invoker writes it as JSON through its getters.
 */
public class CodesRedeemed
{
    private String code;
    private long timeMillis;

    /**
     * No checks are made: a null code or a negative time is stored as given.
     */
    public CodesRedeemed(String code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }

    public String getCode() {
        return code;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
