// Bridge: short name dg in the recovered code for the support library's ViewPager.OnPageChangeListener (28.0.0).
package android.support.v4.view;

public interface dg extends ViewPager.OnPageChangeListener {
}
