/*
 * Spinner that starts with no item selected and shows its prompt text in place of a selection.
 * setAdapter wraps the given adapter in a dynamic proxy backed by SpinnerAdapterProxy, then forces
 * both selection positions back to -1, so the proxy is asked for a view at a negative position and
 * answers with the prompt.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// 선택된 항목이 없을 때 프롬프트를 보여주는 Spinner
public class CustomSpinner extends Spinner {
    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        final SpinnerAdapter newAdapter = newProxy(adapter);
        super.setAdapter(newAdapter);

        // The reset must come after super.setAdapter, because AbsSpinner sets the selection to 0
        // for a non-empty adapter; any reflection failure is rethrown unchecked.
        try {
            // AdapterView의 숨겨진 메서드로 다음 선택 위치를 -1로 설정
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

            // AdapterView의 숨겨진 메서드로 현재 선택 위치를 -1로 설정
            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The proxy implements only SpinnerAdapter and routes every call through SpinnerAdapterProxy;
     * a null adapter fails here on getClass().
     */
    protected SpinnerAdapter newProxy(SpinnerAdapter adapter) {
        return (SpinnerAdapter) Proxy.newProxyInstance(
                adapter.getClass().getClassLoader(),
                new Class[]{SpinnerAdapter.class},
                new SpinnerAdapterProxy(this, adapter));
    }
}
