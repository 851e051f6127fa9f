// Bridge: short name bk in the recovered code for the support library's PagerAdapter (28.0.0).
package android.support.v4.view;

public abstract class bk extends PagerAdapter {
}
