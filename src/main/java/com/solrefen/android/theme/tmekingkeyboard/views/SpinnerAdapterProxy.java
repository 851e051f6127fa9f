/*
 * Invocation handler behind CustomSpinner's adapter proxy. It passes every call to the wrapped
 * adapter except getView with a negative position, which it answers with a prompt view showing the
 * spinner's prompt. The getView Method is looked up once in the constructor and compared with each
 * intercepted call.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpinnerAdapterProxy implements InvocationHandler {

    protected SpinnerAdapter adapter;
    protected Method getView;
    final CustomSpinner spinner;

    protected SpinnerAdapterProxy(CustomSpinner customSpinner, SpinnerAdapter adapter) {
        this.spinner = customSpinner;
        this.adapter = adapter;

        try {
            this.getView = SpinnerAdapter.class.getMethod(
                    "getView", int.class, View.class, ViewGroup.class);
        } catch (Exception e) {
            // 베이스 클래스 메서드 접근 실패
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        try {
            // Because && short-circuits, args[0] is read only for getView, and calls with no
            // arguments such as getCount never reach the cast. Example: position -1 returns the
            // prompt, while 2 goes to the adapter.
            return m.equals(getView) &&
                    (Integer) (args[0]) < 0 ?
                    getView((Integer) args[0], (View) args[1], (ViewGroup) args[2]) :
                    (m.invoke(adapter, args));

        } catch (InvocationTargetException e) {
            // Unwrapping lets callers see the adapter's own exception rather than the reflection
            // wrapper.
            throw e.getTargetException();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected View getView(int position, View convertView, ViewGroup parent) {
        // position이 유효하지 않다면, 프롬프트 뷰를 만들어 리턴한다.
        // 프롬프트 뷰는 커스트마이징 가능
        View view;

        if (position < 0) {
            // The layout's root must be a TextView; convertView is ignored, so each call inflates
            // a new prompt view.
            final TextView textView = (TextView) ((LayoutInflater) spinner.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.compact, parent, false);
            textView.setText(spinner.getPrompt());
            view = textView;
        } else {
            view = adapter.getView(position, convertView, parent);
        }

        return view;
    }
}
