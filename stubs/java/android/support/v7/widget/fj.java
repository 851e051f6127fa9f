// Bridge: short name fj in the recovered code for the support library's RecyclerView.ViewHolder (28.0.0).
package android.support.v7.widget;

import android.view.View;

public abstract class fj extends RecyclerView.ViewHolder {

    public fj(View itemView) {
        super(itemView);
    }
}
