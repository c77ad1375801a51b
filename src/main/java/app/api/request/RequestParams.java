package app.api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public final class RequestParams {
    public JsonObject params;

    /**
     * A null value is still stored under the key, as JsonNull.INSTANCE, not as a string element. Returns this so
     * calls can be chained.
     */
    public final RequestParams addParam(String key, String value) {
        this.params.addProperty(key, value);
        return this;
    }

    /**
     * Each item is serialized with its runtime class, so a null item throws. The params field must
     * be assigned before either method is called.
     */
    public final void addParamList(String key, List<? extends Object> items) {
        Gson gson = new GsonBuilder().create();
        JsonArray array = new JsonArray();
        for (Object item : items) {
            Class itemClass = item.getClass();
            array.add(gson.toJsonTree(item, itemClass));
        }
        this.params.add(key, array);
    }
}
