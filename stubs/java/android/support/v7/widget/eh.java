// Bridge: short name eh in the recovered code for the support library's RecyclerView.Adapter (28.0.0).
package android.support.v7.widget;

public abstract class eh<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
