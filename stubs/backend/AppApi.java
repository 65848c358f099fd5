/* Backend replacement (see Backend.java): app configuration, notices, pinned slots, storage credentials. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AppApi {
    private final Backend backend;

    AppApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("App/Index", r -> {
            JsonObject home = backend.seed.getAsJsonObject("home").deepCopy();
            home.add("IFace", faces(1, 2));
            home.addProperty("CdnDomain", backend.url() + "slbimg/");
            home.addProperty("NewsNum", newsNum(r));
            return home;
        });
        backend.route("App/Notice", r -> faces(3, 4));
        backend.route("App/Link", r -> backend.seed.get("contact"));
        // credentials for the object-storage replacement, which takes any signed upload
        backend.route("App/Sts", r -> {
            // Fixed values with a far expiry in this stub, whereas an STS service issues temporary
            // credentials that expire.
            JsonObject sts = new JsonObject();
            sts.addProperty("AccessKeyId", "local");
            sts.addProperty("AccessKeySecret", "local");
            sts.addProperty("SecurityToken", "local");
            sts.addProperty("Expiration", "2099-01-01T00:00:00Z");
            return sts;
        });
    }

    private int newsNum(Backend.Request r) {
        try {
            return r.token == null ? 0 : r.user().newsNum;
        } catch (Backend.Fail guest) {
            return 0;
        }
    }

    /** The IFace items of the given types, in seed order, their images served by this server. */
    private JsonArray faces(int... types) {
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.seed.getAsJsonArray("faces")) {
            JsonObject face = e.getAsJsonObject().deepCopy();
            int type = face.get("IFType").getAsInt();
            String img = face.get("ImgSrc").getAsString();
            if (!img.isEmpty()) {
                face.addProperty("ImgSrc", backend.url() + img);
            }
            for (int t : types) {
                if (t == type) {
                    out.add(face);
                }
            }
        }
        return out;
    }
}
