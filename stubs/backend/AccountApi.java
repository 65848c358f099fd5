/* Backend replacement (see Backend.java): accounts, SMS codes, log in, register, WeChat login and bind. */
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("Mobile/Code", this::sendCode);
        backend.route("Mobile/CodeLogin", this::sendCode);
        // Like sendCode, this route in this stub only prints the new code rather than sending it
        // by SMS as the real service does.
        backend.route("Mobile/Codeverify", r -> {
            User u = r.user();
            backend.smsCodes.put(u.mobile, newCode());
            System.out.println("SMS to " + u.mobile + ": " + backend.smsCodes.get(u.mobile));
            return 1;
        });
        backend.route("User/Regist", this::regist);
        backend.route("User/Login", this::login);
        backend.route("User/WxLogin", r -> {
            String openId = r.param("OpenID");
            for (User u : backend.users.values()) {
                if (openId != null && openId.equals(u.openId)) {
                    return signIn(u);
                }
            }
            return loginBean(null, 2, "该微信未绑定账号");
        });
        backend.route("User/WxBind", r -> {
            User u = r.user();
            u.openId = r.param("OpenID");
            u.unionId = r.param("UnionID");
            u.wName = r.param("NickName") == null ? "" : r.param("NickName");
            if (r.param("HeadimgUrl") != null) {
                u.header = r.param("HeadimgUrl");
            }
            return 1;
        });
        backend.route("User/MyInfo", r -> {
            User u = r.user();
            Map<String, Object> info = u.info();
            // the report badge: a complaint against this user still waiting for the answer
            info.put("IsComplain", backend.store.complaints.values().stream()
                    .anyMatch(c -> c.cuid == u.uid && c.status == 1) ? 1 : 0);
            // the official account's follow link for this user (BindingwxActivity draws it as a QR)
            info.put("QrUrl", backend.url() + "wx/follow/" + info.get("UEncy"));
            return info;
        });
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private Object sendCode(Backend.Request r) throws Backend.Fail {
        String mobile = r.param("Mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw Backend.fail("手机号格式不正确");
        }
        if (!md5(mobile + "##slb").equals(r.param("Token"))) {
            throw Backend.fail("请求无效");
        }
        backend.smsCodes.put(mobile, newCode());
        // no SMS gateway here: the code "sent" is printed
        System.out.println("SMS to " + mobile + ": " + backend.smsCodes.get(mobile));
        return 1;
    }

    private User byMobile(String mobile) {
        for (User u : backend.users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(backend.smsCodes.get(mobile));
    }

    private Object regist(Backend.Request r) throws Backend.Fail {
        String mobile = r.param("Mobile");
        if (byMobile(mobile) != null) {
            throw Backend.fail("该手机号已注册");
        }
        if (!codeMatches(mobile, r.param("code"))) {
            throw Backend.fail("验证码错误");
        }
        backend.smsCodes.remove(mobile);
        User u = new User();
        u.uid = backend.nextId();
        u.mobile = mobile;
        u.pwdMd5 = r.param("Pwd");
        u.nickName = "用户" + mobile.substring(7);
        if (r.param("DeviceNo") != null) {
            u.devices.add(r.param("DeviceNo"));
        }
        backend.users.put(u.uid, u);
        return 1;
    }

    /** Password login; a device the account hasn't used asks for the SMS code first (Status 5). */
    private Object login(Backend.Request r) {
        User u = byMobile(r.param("Mobile"));
        if (u == null || !u.pwdMd5.equals(r.param("Pwd"))) {
            return loginBean(null, 2, "账号或密码错误");
        }
        String device = r.param("DeviceNo");
        if (device != null && !u.devices.contains(device)) {
            if (!codeMatches(u.mobile, r.param("code"))) {
                return loginBean(u, 5, "新设备登录，请验证手机号");
            }
            backend.smsCodes.remove(u.mobile);
            u.devices.add(device);
        }
        return signIn(u);
    }

    private Object signIn(User u) {
        if (u.status == 2) {
            return loginBean(u, 2, u.statusDesc);
        }
        u.token = new BigInteger(130, random).toString(32);
        Map<String, Object> bean = loginBean(u, u.status, u.statusDesc);
        bean.put("authtoken", u.token);
        return bean;
    }

    private static Map<String, Object> loginBean(User u, int status, String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UID", u == null ? 0 : u.uid);
        m.put("Status", status);
        m.put("StatusDesc", desc);
        m.put("authtoken", "");
        return m;
    }
}
