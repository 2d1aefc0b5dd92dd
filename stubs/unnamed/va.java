package unnamed;

import android.content.Context;

/** Stand-in for media3's data source factories: DefaultDataSource.Factory (context, upstream) and an HTTP one (kind). */
public final class va {
    public Object n = new bo0();
    public String o;

    public va(int kind) {
    }

    public va(Context context, Object upstream) {
    }
}
