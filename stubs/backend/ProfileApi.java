/*
 * Backend replacement (see Backend.java): the caller's own profile — avatar, real name and payout
 * accounts, the official-account binding texts — and the merchant real-name and promise-letter
 * reviews (a submission waits in review, status 1, until it is decided).
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class ProfileApi {
    private final Backend backend;
    private final Store store;

    ProfileApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        // the app sends the uploaded object key; it shows relative avatar paths from a fixed host, so keep a full URL
        backend.route("user/updheader", r -> {
            User u = r.user();
            String img = r.param("ImgSrc");
            if (img == null || img.isEmpty()) {
                throw Backend.fail("请上传头像");
            }
            u.header = store.image(img);
            return 1;
        });
        backend.route("User/Upd", r -> {
            User u = r.user();
            if (has(r, "TrueName")) {
                u.trueName = r.param("TrueName");
            }
            if (has(r, "Alipay")) {
                u.alipay = r.param("Alipay");
            }
            if (has(r, "IDCard")) {
                u.idCard = r.param("IDCard");
            }
            return 1;
        });
        backend.route("User/WcQrcode", r -> {
            r.user();
            return backend.seed.get("wcQrcode");
        });
        backend.route("Verify", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VerifyStatus", u.verifyStatus);
            m.put("Reason", u.verifyReason);
            m.put("CNuoStatus", u.cNuoStatus);
            return m;
        });
        backend.route("Verify/Save", r -> {
            User u = r.user();
            refuseDecided(u.verifyStatus);
            for (String key : new String[]{"TrueName", "IdCard", "Img1", "Img2", "HandImg"}) {
                if (!has(r, key)) {
                    throw Backend.fail("请填写完整的认证资料");
                }
            }
            for (String key : new String[]{"TrueName", "IdCard", "Img1", "Img2", "HandImg"}) {
                u.verifyForm.put(key, r.param(key));
            }
            u.verifyStatus = 1;
            return 1;
        });
        backend.route("Verify/Save2", r -> {
            User u = r.user();
            refuseDecided(u.cNuoStatus);
            if (!has(r, "CNuoImg")) {
                throw Backend.fail("请上传承诺函");
            }
            u.cNuoImg = r.param("CNuoImg");
            u.cNuoStatus = 1;
            return 1;
        });
    }

    private static boolean has(Backend.Request r, String key) {
        String v = r.param(key);
        return v != null && !v.trim().isEmpty();
    }

    /** A review in progress or passed takes no new submission. */
    private static void refuseDecided(int status) throws Backend.Fail {
        if (status == 1) {
            throw Backend.fail("资料审核中，请耐心等待");
        }
        if (status == 2) {
            throw Backend.fail("已通过审核，无需重复提交");
        }
    }
}
