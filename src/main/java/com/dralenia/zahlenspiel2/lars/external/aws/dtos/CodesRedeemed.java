package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

/**
 * Payload of the Lambda function "SaveCodesRedeemed": the redeemed promo code and when it was
 * redeemed (epoch milliseconds). The JSON binder needs the no-argument constructor and the
 * getters/setters.
 */
public class CodesRedeemed
{
    private String code;
    private long timeMillis;

    public CodesRedeemed() {
    }

    public CodesRedeemed(String code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
