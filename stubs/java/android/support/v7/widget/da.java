// Bridge: short name da in the recovered code for the support library's GridLayoutManager.SpanSizeLookup (28.0.0).
package android.support.v7.widget;

public abstract class da extends GridLayoutManager.SpanSizeLookup {
}
