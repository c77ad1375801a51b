package app.api.request;

import d.d.c.k_2;
import d.d.c.l;
import d.d.c.n;
import d.d.c.o;
import d.d.c.p;
import d.d.c.q;
import d.d.c.r;

import java.util.List;

public final class RequestParams {
    public q params;

    /**
     * A null value is still stored under the key, as p.a, not as a string element. Returns this so
     * calls can be chained.
     */
    public final RequestParams addParam(String key, String value) {
        q params = this.params;
        o element = value == null ? p.a : new r(value);
        params.a.put(key, element);
        return this;
    }

    /**
     * Each item is serialized with its runtime class, so a null item throws. The params field must
     * be assigned before either method is called.
     */
    public final void addParamList(String key, List<? extends Object> items) {
        k_2 gson = new l().a();
        n array = new n();
        for (Object item : items) {
            Class itemClass = item.getClass();
            d.d.c.w.c0.b_2 writer = new d.d.c.w.c0.b_2();
            gson.i(item, itemClass, writer);
            array.b(writer.a());
        }
        q params = this.params;
        params.a.put(key, array);
    }
}
