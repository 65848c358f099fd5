/* Backend replacement (see Backend.java): one account and what the server keeps for it. */
package backend;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class User {
    public int uid;
    public String mobile;
    public String pwdMd5;
    public String token;
    public final Set<String> devices = new HashSet<>();
    public String openId;
    public String unionId;
    public String nickName;
    public String header = "";
    public String trueName = "";
    public String idCard = "";
    public String alipay = "";
    public String wName = "";
    /** 1 ok, 2 banned, 3 chat disabled */
    public int status = 1;
    public String statusDesc = "";
    public int viper;
    public String vipTime = "";
    public int credit = 100;
    public double cMoney;
    public double wMoney;
    public double fMoney;
    public int verifyStatus;
    public int newsNum;
    /** refresh credits bought for refresh plans (Refresh/Price freshcount) */
    public int freshCount;
    /** promise-letter review (Verify CNuoStatus): 0 none, 1 reviewing, 2 done, 3 refused */
    public int cNuoStatus;
    /** the real-name submission under review (Verify/Save): TrueName, IdCard and the photos' object keys */
    public final Map<String, String> verifyForm = new LinkedHashMap<>();
    /** the promise letter's photo under review (Verify/Save2), an object key */
    public String cNuoImg = "";
    /** why a real-name or promise-letter review was refused (Verify Reason) */
    public String verifyReason = "";
    /** the uid whose invite code this user bound (friend/SaveInvate), 0 none */
    public int inviter;
    /** when the inviter was bound */
    public long inviteTime;
    public long registTime = System.currentTimeMillis();
    /** uids this user follows, in the order followed */
    public final Set<Integer> follows = new LinkedHashSet<>();
    /** uids this user has blocked from messaging them */
    public final Set<Integer> blocks = new HashSet<>();

    /** The UserInfoBean the app reads from User/MyInfo. */
    public Map<String, Object> info() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UID", uid);
        m.put("LoginName", mobile);
        m.put("Mobile", mobile);
        m.put("NickName", nickName);
        m.put("Header", header);
        m.put("TrueName", trueName);
        m.put("IDCard", idCard);
        m.put("Alipay", alipay);
        m.put("WName", wName);
        m.put("IsWebChat", !wName.isEmpty());
        m.put("Status", status);
        m.put("StatusDesc", statusDesc);
        m.put("Viper", viper);
        m.put("VipTime", vipTime);
        m.put("GradeName", credit >= 100 ? "良好" : "一般");
        m.put("Credit", credit);
        m.put("CreditNext", 200);
        m.put("CMoney", cMoney);
        m.put("WMoney", wMoney);
        m.put("FMoney", fMoney);
        m.put("TotalMoney", cMoney + wMoney);
        m.put("VerifyStatus", verifyStatus);
        m.put("IsMobileValid", 1);
        m.put("IsTemplate", 0);
        m.put("IsComplain", 0);
        m.put("NewsNum", newsNum);
        m.put("UEncy", Integer.toHexString(uid * 7919));
        m.put("QrUrl", "");
        return m;
    }
}
