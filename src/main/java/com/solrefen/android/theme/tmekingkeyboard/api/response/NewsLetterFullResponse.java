/*
 * Holds the policy and screenTitleFromApply strings plus an array of NewsLetterDataResponse
 * options.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class NewsLetterFullResponse {
    public String policy, screenTitleFromApply;
    public  NewsLetterDataResponse[] options;
}
