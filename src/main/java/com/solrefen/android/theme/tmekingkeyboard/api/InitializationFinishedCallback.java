/*
 * Single-method callback whose finished() reports that initialization has completed.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

/**
 * Api initialization callback
 * */
public interface InitializationFinishedCallback {
    void finished();
}
