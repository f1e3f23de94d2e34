/*
 * Empty result type; its public no-argument constructor lets a JSON mapper create it.
 */
package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

/**
 * What both Lambda functions answer. The callers ignore it, so it carries no fields.
 */
public class Response
{
    public Response() {
    }
}
